/*
 * Three no-argument callbacks for the camera, gallery and remove-picture buttons.
 */
package com.interfaces;

public interface ProfileImagePickerEvents {
    void cameraBtnClicked();
    void galleryBtnClicked();
    void removePicBtnClicked();
}
