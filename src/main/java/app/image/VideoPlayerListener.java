/*
 * Listener that is asked to play a video, given its URL as a string.
 */
package app.image;

public interface VideoPlayerListener {
    void onPlayerVideo(String platerUrl);

}
