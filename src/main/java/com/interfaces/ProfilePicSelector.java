/*
 * Two callbacks choosing whether a profile picture comes from the gallery or the camera.
 */
package com.interfaces;

public interface ProfilePicSelector {
    void picFromGallery();
    void picFromCamera();
}
