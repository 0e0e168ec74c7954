// Stand-in for play-services-basement's GoogleApi.Settings.
package app.api;

public class ApiSettings {
}
