/*
 * Fixes the animation callback type to AnimationHost and adds no members.
 */
package ad.dispatch;

import animation.AnimationCallback;

public interface AdListener extends AnimationCallback<AnimationHost> {
}
