package com.garlevel.resorttycoon.utility;

import com.garlevel.resorttycoon.view.movableentity.MovableEntity;

/**
 * An elevator that walkers can call to their floor.
 */
public interface ElevatorService {

	public void onElvatorCall(MovableEntity movableEntity);
}
