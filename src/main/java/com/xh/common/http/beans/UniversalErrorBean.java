package com.xh.common.http.beans;

import java.util.List;

/**
 * A business error the backend sends for the user to see: type 0 is shown as a dialog (title,
 * message and the click events of its button), any other type as a toast.
 */
public class UniversalErrorBean {
    private int type;
    private String title;
    private String msg;
    private List<MessageClickEvent> messageClicks;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public List<MessageClickEvent> getMessageClicks() {
        return messageClicks;
    }

    /**
     * A button of the dialog: its text and whether pressing it is an event.
     */
    public static class MessageClickEvent {
        private String msg;
        private boolean event;

        public String getMsg() {
            return msg;
        }

        public boolean isEvent() {
            return event;
        }
    }
}
