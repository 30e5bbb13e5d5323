/*
 * Stand-in for the phone's SMS radio, which can't be had here. It takes the
 * place of MicroEmulator's own sms:// connection (which answers null): a sent
 * message is put out on standard output, its address and its text. An address
 * that is no phone number is refused, as the network refuses it.
 */
package org.microemu.cldc.sms;

import java.io.IOException;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    public javax.microedition.io.Connection open(String name) throws IOException {
        if (!name.matches("sms://\\+?[0-9]+")) {
            throw new IllegalArgumentException("no phone number: " + name);
        }
        return new Connection();
    }

    public Message newMessage(String type) {
        return new Text();
    }

    public Message newMessage(String type, String address) {
        // This stub gives null and ignores the address, whereas JSR 120 returns a new message set
        // to that address.
        return null;
    }

    public int numberOfSegments(Message msg) {
        return 0;
    }

    public Message receive() throws IOException {
        throw new IOException("no SMS radio");
    }

    public void send(Message msg) throws IOException {
        System.out.println("SMS to " + msg.getAddress() + ": " + ((TextMessage) msg).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }

    private static class Text implements TextMessage {

        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public java.util.Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
