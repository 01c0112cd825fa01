package com.garlevel.miniframework.animation;

/** An animation that shows a control; when it ends the root's EventManager gets event 5. */
public abstract class StartAnimation extends ControlAnimation {
}
