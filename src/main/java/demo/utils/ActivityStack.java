/*
 * Holds one shared list of open activities, in the order they were pushed.
 */
package demo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's stack of open screens: each screen pushes itself when created and pops itself when
 * destroyed.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private final Stack<Activity> activityStack = new Stack<>();

    public static ActivityStack getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    /**
     * Removes the first match from anywhere in the stack, not just the top; an activity that is
     * not present changes nothing.
     */
    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
