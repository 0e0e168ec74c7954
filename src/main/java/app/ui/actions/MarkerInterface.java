package app.ui.actions;

public interface MarkerInterface {
}
