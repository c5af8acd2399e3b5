/*
 * Defines event types; RefreshList carries one message string, set when built and read back
 * unchanged.
 */
package com.VelmeTia;

public class Events {

    public static class RefreshList {

        private String message;

        public RefreshList(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
