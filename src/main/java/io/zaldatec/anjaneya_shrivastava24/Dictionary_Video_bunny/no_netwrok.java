package io.zaldatec.anjaneya_shrivastava24.Dictionary_Video_bunny;

import com.google.appinventor.components.runtime.Form;

/**
 * The screen chat_screen opens when the device is offline: a screen with no components.
 */
public class no_netwrok extends Form {
}
