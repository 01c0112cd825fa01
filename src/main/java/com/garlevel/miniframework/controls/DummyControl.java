package com.garlevel.miniframework.controls;

import com.garlevel.miniframework.Control;

/** A control with no content: only its background, border and size (a placeholder or an image). */
public class DummyControl extends Control {
}
