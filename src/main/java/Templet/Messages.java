/*
 * Holds a fixed list of short romantic and Valentine's Day text messages as string literals in one
 * static array, with no methods to pick or format them. Other code in the same package reads the
 * array directly, by index or by length.
 */
package Templet;

/**
 * The class is final and has only static data, so it cannot be subclassed and nothing depends on
 * an instance of it. The default constructor is still public because none is declared.
 */
public final class Messages {
	static String[] messages = { 
		 "Heart Is The Biggest Cheater In The WORLD, It Makes Thousands Of Different Excuses To Stay In Touch With The Person You Love\u2026!!!!",
"I Love Your Dark Eyes, 'n Your Curly Hair,I Love Your Smile, 'n d way dat U Care.I Love Your Heart, I Love Your Soft Touch,I Love Your, I Love U, I Love Your So Much.. !",
"O my dear Valentine Whats life ? Life is love. Whats love ? Love is kissing. Whats kissing ? Come here and I show you.",
"Love looks not with the eyes but with the mind and therefore is winged cupid painted blind ... :)",
"Love Is A Driver ... Bitter And Fierce If You Fight And Resist Him, Easy-going, Once You Acknowledge His Power . . . :)",
"So Many Time I Thought I'd Never Find Sum1 To Love Me d Way I Needed 2 B Loved Then U Came In My Life & Showed Me Wh8 True Love Really Is :)",
"Why Does 'CUPID' Never Grow Up . . .?Because It Symbolizes That Love Never Gets Old. And Why Does He Throws Arrows To The Heart? To Remind Us That True Love Hurts ... \"",
"I search 4 U every chance I get,I always wish 2 see your face.If I could touch your lips wid mine,D thought of tis is so divine.I want 2 feel U, touch, and kiss,send U into a heavenly bliss,I want U , need U, love U, sweetie.",
"What i need to live has been given to me by the earth.. Why i need to live has been given to me by you my valentine !!! Happy Valentines Day",
"My Heart To You Is Given, Oh Dear, Do Give Yours To Me, We'll Lock Them Up Together And Throw Away The Key :)",
"I just want to be close to you.I miss your touch and your kiss.I miss our fun times together.I miss our quiet talks.I simply miss you.",
"To Give Pleasure To A Single Heart By A Single Act Is Better Than A Thousand Heads Bowing In Prayer",
"Take a Deep Breath, Stand near the window,Look at the sky,there will be two stars twinkling brightly,You know what they are?They Are my eyes always Taking care of You.. !",
"I've been thinking about you 'n me..If we were alone how it would be..I would kiss you all over till your feeling hot..Then give you a sensation wen I hit the spot.. !",
"You showed me how it is to be Loved.Now I know what Really love is.One day we will be together forever...I can't wait to hold you in my arms again.. !",
"Love is like playing the piano. First you must learn to play by the rules, then you must forget the rules and lay from your heart. HAPPY VALENTINE'S DAY",
"Love defind by a simple school boy:Love is when I walk to the other side of the classroomto Sharpen my pencil just to She her 'nThen m Realize Holding a Pen:)",
"Every HEART has Love 'n Pain!Only way of Expression Is differentGirls Hide it in their Gorgeous Eyes 'n Sweetness,While.Boys Hide it in their Handsome Smile 'n Attitude.. !",
"A Heart Beat Is Excited MoreWhen Eyes Start Looking At Someone Silently...ButLife Seems To Be More ExcitingWhen Someone Start Reading Those Eyes Silently.. !",
"Very Strange-If We Sleep On Flowers,Its Called Our FIRST NIGHT If Flowers Sleep On us,Its Called Our LAST NIGHT",
"Its d Month of Kisses,Surprises, Proposals n Dates,Chocolates n Gifts,Hugs n LuvSongs It's feb.. Wishng u a Love filled Valentine Month..!!",
"Love IS Not Only Made For Those People Who Love Each OtherBut It Is Also Made For Those FriendsWho Understand Each Other More Than LOVERS ..!",
"A lover will usually tell uThat I will be with u in all u\u2019r troubles.A true friend forever will say thatU will never have troubles when I\u2019m with you !!",
"I don't understand why Cupid was chosen to represent Valentine's Day. When I think about romance, the last thing on my mind is a short, chubby toddler coming at me with a weapon.",
"You Are More Beautiful Than A RoseAnd Sweeter Than ChocolateAlways Sparkling Like A DiamondWhen You Have All ThisThen Why Give It To You?", 
"Here is my heart, it is yours so take it, Treat it gently, please do not break it. Its full of love thats good and true, So please keep it always close to u.",
"True Love is not always proved by getting married with each other.Real Love can also be seen in the eyes ofthose lovers who made real sacrifices for each other.",
"Here is my heart, it is yours so take it, Treat it gently, please do not break it. Its full of love thats good and true, So please keep it always close to u.",
"My heart for you will never break. My smile for you will never fade. My love for you will never end. I love you!",
"Love so much my heart is sure. As time goes on I love you more, Your happy smile. Your loving face no one will ever take your place. Wish you a Happy Valentine's Day!",
"Love so much my heart is sure. As time goes on I love you more, Your happy smile. Your loving face no one will ever take your place. Wish you a Happy Valentine's Day!"
	};
	
	
}
