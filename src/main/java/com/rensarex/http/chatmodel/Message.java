/*
 * Holds one chat entry, made up of its text and a sender tag, which MessageAdapter compares with
 * SEND_BY_ME to choose between the user bubble and the bot bubble.
 */
package com.rensarex.http.chatmodel;

public class Message {
    public static String SEND_BY_ME = "me";
    public static String SEND_BY_BOT = "bot";


    private String text;
    private String sendBy;

    String message;
    String sentBy;

    /**
     * Any sentBy value other than SEND_BY_ME is shown as a bot message.
     */
    public Message(String message, String sentBy) {
        this.message = message;
        this.sentBy = sentBy;
    }

    public String getMessage() {
        return message;
    }

    public String getSentBy() {
        return sentBy;
    }

    public String getSendBy() {
        return sendBy;
    }

    public String getText() {
        return text;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSentBy(String sentBy) {
        this.sentBy = sentBy;
    }
}
