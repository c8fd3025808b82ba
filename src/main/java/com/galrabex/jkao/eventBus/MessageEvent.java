package com.galrabex.jkao.eventBus;

/**
 * Event-bus message; msgType is one of the MessageType values.
 */
public class MessageEvent {

    private String msgType;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
}
