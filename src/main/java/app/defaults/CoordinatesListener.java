/*
 * Callback interface that delivers one latitude and longitude pair.
 */
package app.defaults;

public interface CoordinatesListener {

    void onCoordinates(double latitude, double longitude);
}
