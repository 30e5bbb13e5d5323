/*
 * Stand-in for the ad service's SDK (package unnamed), which can't be had here:
 * the callbacks through which an ad request answers.
 */
package unnamed;

import java.util.Vector;

public interface AdListener {

    /** An ad came: element 0 is its Image, element 1 its URL. */
    void onDataLoaded(Vector v);

    /** No ad came. */
    void onLoadFailed();
}
