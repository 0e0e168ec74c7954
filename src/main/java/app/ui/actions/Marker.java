package app.ui.actions;

public interface Marker {
}
