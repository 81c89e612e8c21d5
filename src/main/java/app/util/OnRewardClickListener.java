package app.util;

/**
 * Implemented by the screen that owns a RewardsAdapter; a tapped reward row reaches it through
 * the adapter's listener field.
 */
public interface OnRewardClickListener {
}
