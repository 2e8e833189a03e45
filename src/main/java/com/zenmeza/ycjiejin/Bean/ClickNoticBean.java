package com.zenmeza.ycjiejin.Bean;

/**
 * EventBus notice that the float button was switched on or off elsewhere (the notification or a
 * shortcut), so the float screens re-read the stored state.
 */
public class ClickNoticBean {
}
