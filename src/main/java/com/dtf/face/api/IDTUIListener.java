/*
 * Declares an empty listener interface; the default UI listener class implements it as is.
 */
package com.dtf.face.api;

public interface IDTUIListener {
}
