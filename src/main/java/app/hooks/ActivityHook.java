package app.hooks;

// A class that holds the activity and lets others reach it.
public interface ActivityHook {
}
