/*
 * Turns touch events on a GestureImageView into pan, pinch zoom, fling and double-tap zoom, and
 * writes the resulting scale and centre position back to the view. onTouch is the entry point.
 * Each event goes first to the tap detector. Single-pointer events then go to a scroll detector,
 * whose fling velocities start an animation. Finally the raw action drives drag, pinch and
 * end-of-gesture handling. The shared state is position (the image centre in view coordinates),
 * scale, and the min/max bounds that updateBounds derives from them. Bounds must be recomputed
 * after every scale change so clamping matches the new size.
 */
package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import android.content.res.Configuration;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.other.animation.GestureImageView;

public class ImageGestureController implements View.OnTouchListener {
    /**
     * Finger spacing in pixels when the current pinch began. A value of 0 means there is no
     * baseline yet, so the next two-pointer move records one instead of zooming.
     */
    public float startDistance;
    public View.OnClickListener clickListener;
    public FlingListener scrollListener;
    public GestureDetector scrollDetector;
    public ZoomAnimation zoomAnimation;
    public GestureDetector tapDetector;
    public MoveAnimation flingState;
    public GestureImageView imageView;
    public ImageViewListener imageListener;

    /**
     * Allowed range for position. The constructor starts them at the whole view, and updateBounds
     * narrows an axis only when the scaled image overflows it. An axis that fits keeps its
     * previous values.
     */
    public float maxY = 0, minX = 0, maxX = 0, minY = 0;
    /**
     * True when the scaled image is larger than the container on that axis. Only such axes move
     * when dragged; resetAfterGesture recentres the others.
     */
    public boolean isWiderThanView = false, isTallerThanView = false;
    public int viewHeight = 0, viewWidth = 0;
    public float centerX = 0, centerY = 0;
    public final PointF touchPoint = new PointF();
    public float scale = 1.0f, widthFitScale = 1.0f, heightFitScale = 1.0f;
    public boolean zoomedByDoubleTap = false;

    public final PointF lastTouch = new PointF();
    /**
     * Scale at the start of the current pinch. Pinch zoom multiplies it by the ratio of current to
     * starting finger spacing, and resetAfterGesture refreshes it to the final scale.
     */
    public float baseScale = 1.0f;
    public float maxScale = 5.0f;
    public final PointF pinchMidpoint = new PointF();
    public float minScale = 0.25f;
    public boolean isPinching = false;
    public FlingAnimation pinchState;
    public final PointF position = new PointF();
    /**
     * currentPinch spans the two fingers and only its length is read. startPinch runs from the
     * starting pinch midpoint to the image centre, with its length stored at scale 1.
     */
    public final VectorF currentPinch = new VectorF();
    public final VectorF startPinch = new VectorF();
    public float initialScale = 0;
    public int imageHeight, imageWidth;
    public int containerHeight, containerWidth;
    /**
     * Set on ACTION_DOWN, or on the first move if no down was seen. A move while this is false
     * only records a starting point instead of dragging.
     */
    public boolean isTouchActive = false;

    /**
     * Uses the given size as both view and container size and centres at half of each, so a
     * 1080x1920 view gives centre 540,960. The image size, scale and position are read from the
     * view, which must already report them.
     */
    public ImageGestureController(GestureImageView imageView, int width, int height) {
        this.imageView = imageView;
        this.viewWidth = this.containerWidth = width;
        this.viewHeight = this.containerHeight = height;
        centerX = width / 2f;
        centerY = height / 2f;
        imageWidth = imageView.getImageWidth();
        imageHeight = imageView.getImageHeight();

        baseScale = initialScale = scale = imageView.getScale();
        maxX = width;
        maxY = height;
        minX = 0;
        minY = 0;
        position.x = imageView.getImageX();
        position.y = imageView.getImageY();
        scrollListener = new FlingListener();
        pinchState = new FlingAnimation();
        zoomAnimation = new ZoomAnimation();
        flingState = new MoveAnimation();
        pinchState.listener = new FlingAnimationListener() {
        };
        // Default zoom value; each double tap overwrites it with the value computed for that tap.
        zoomAnimation.zoom = 2f;
        zoomAnimation.listener = new ZoomAnimationListener() {
        };
        flingState.listener = new MoveAnimationListener() {
        };
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Picks a zoom value and focal point from the image's orientation, the device
            // orientation and how the scaled image compares with the view on the relevant axis,
            // then starts the zoom animation. Returning toward fit uses fitScale / scale; for
            // example, heightFitScale 1 with scale 2 gives 0.5. When the image exactly fills that
            // axis, the value is scale * 4, centred on the tap.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float tempScale = 0;
                // Once this is set, onTouch consumes the rest of this gesture, and single taps
                // don't reach clickListener until the next touch starts.
                zoomedByDoubleTap = true;
                // The same ZoomAnimation object serves every double tap, so its first-frame flag
                // and elapsed time are cleared before each reuse.
                zoomAnimation.firstFrame = true;
                zoomAnimation.totalTime = 0;
                if (ImageGestureController.this.imageView.isLandscape()) {
                    if (ImageGestureController.this.imageView.getDeviceOrientation() != Configuration.ORIENTATION_PORTRAIT) {
                        if (ImageGestureController.this.imageView.getScaledWidth() < viewWidth) {
                            tempScale = (widthFitScale / scale);
                            zoomAnimation.touchX = imageView.getCenterX();
                            zoomAnimation.touchY = e.getY();
                        } else if (ImageGestureController.this.imageView.getScaledWidth() == viewWidth) {
                            tempScale = (scale * 4);
                            zoomAnimation.touchX = e.getX();
                            zoomAnimation.touchY = e.getY();
                        } else {
                            tempScale = (widthFitScale / scale);
                            zoomAnimation.touchX = imageView.getCenterX();
                            zoomAnimation.touchY = imageView.getCenterY();
                        }
                    } else {
                        // Landscape image on a portrait device: fit by height when shorter than
                        // the view, otherwise return to width fit.
                        if (ImageGestureController.this.imageView.getScaledHeight() < viewHeight) {
                            tempScale = (heightFitScale / scale);
                            zoomAnimation.touchX = e.getX();
                            zoomAnimation.touchY = imageView.getCenterY();
                        } else {
                            tempScale = (widthFitScale / scale);
                            zoomAnimation.touchX = imageView.getCenterX();
                            zoomAnimation.touchY = imageView.getCenterY();
                        }
                    }
                } else {
                    // Portrait image on a portrait device mirrors the landscape case, using height
                    // in place of width.
                    if (ImageGestureController.this.imageView.getDeviceOrientation() == Configuration.ORIENTATION_PORTRAIT) {
                        if (ImageGestureController.this.imageView.getScaledHeight() < viewHeight) {
                            tempScale = (heightFitScale / scale);
                            zoomAnimation.touchX = e.getX();
                            zoomAnimation.touchY = imageView.getCenterY();
                        } else if (ImageGestureController.this.imageView.getScaledHeight() == viewHeight) {
                            tempScale = (scale * 4);
                            zoomAnimation.touchX = e.getX();
                            zoomAnimation.touchY = e.getY();
                        } else {
                            tempScale = (heightFitScale / scale);
                            zoomAnimation.touchX = imageView.getCenterX();
                            zoomAnimation.touchY = imageView.getCenterY();
                        }
                    } else {
                        // Portrait image on a non-portrait device: fit by width when narrower than
                        // the view, otherwise return to height fit.
                        if (ImageGestureController.this.imageView.getScaledWidth() < viewWidth) {
                            tempScale = (widthFitScale / scale);
                            zoomAnimation.touchX = imageView.getCenterX();
                            zoomAnimation.touchY = e.getY();
                        } else {
                            tempScale = (heightFitScale / scale);
                            zoomAnimation.touchX = imageView.getCenterX();
                            zoomAnimation.touchY = imageView.getCenterY();
                        }
                    }
                }

                zoomAnimation.zoom = tempScale;

                // Returning true marks the double tap as consumed, so onTouch stops handling this
                // event.
                ImageGestureController.this.imageView.animationStart(zoomAnimation);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap reaches clickListener only when no double-tap zoom is in this gesture.
                if (!zoomedByDoubleTap && clickListener != null) {
                    clickListener.onClick(imageView);
                    return true;
                }
                return false;
            }

        });
        // Fed only single-pointer events by onTouch. Its listener stores the fling velocities that
        // onTouch copies into pinchState.
        scrollDetector = new GestureDetector(imageView.getContext(), this.scrollListener);
        imageListener = imageView.getGestureImageViewListener();

        // Runs last because it needs the image size and scale read above to derive the pan bounds.
        updateBounds();
    }

    /***
     * Makes sure the middle of the image doesn't move too far
     */
    public void clampPosition() {
        // Relies on current bounds, so callers run updateBounds after any scale change first.
        if (position.x < minX) {
            position.x = minX;
        } else if (position.x > maxX) {
            position.x = maxX;
        }
        if (position.y < minY) {
            position.y = minY;
        } else if (position.y > maxY) {
            position.y = maxY;
        }
    }

    /***
     * Update the bounds of the image
     */
    public void updateBounds() {
        // Example: a 1000 px wide image at scale 1.5 in a 1080 px container is 1500 px wide,
        // giving widthCenter 210. With centerX 540, the centre may then range from 330 to 750,
        // keeping both edges covered. Rounding to whole pixels means an image within half a pixel
        // of the container counts as fitting.
        int width = Math.round(imageWidth * scale);
        int height = Math.round(imageHeight * scale);
        isWiderThanView = width > containerWidth;
        isTallerThanView = height > containerHeight;
        if (isWiderThanView) {
            float widthCenter = (width - containerWidth) / 2f;
            minX = centerX - widthCenter;
            maxX = centerX + widthCenter;
        }
        if (isTallerThanView) {
            float heightCenter = (height - containerHeight) / 2f;
            minY = centerY - heightCenter;
            maxY = centerY + heightCenter;
        }
    }

    /***
     * Handle a move event
     */
    public boolean moveBy(float x, float y) {
        // Takes absolute pointer coordinates. The delta is measured from lastTouch, which is
        // updated after each applied move so successive moves accumulate.
        touchPoint.x = x;
        touchPoint.y = y;
        float dx = x - lastTouch.x;
        float dy = y - lastTouch.y;
        // An identical coordinate changes nothing and returns false, so onTouch skips the redraw.
        if (dx == 0 && dy == 0) {
            return false;
        }

        // Only overflowing axes move; an image that fits horizontally ignores horizontal drag.
        if (isWiderThanView) {
            position.x += dx;
        }

        if (isTallerThanView) {
            position.y += dy;
        }
        clampPosition();
        lastTouch.x = touchPoint.x;
        lastTouch.y = touchPoint.y;
        // Returns true whenever at least one axis can move, even if clamping kept the position
        // where it was.
        if (isWiderThanView || isTallerThanView) {

            imageView.positionX = position.x;
            imageView.positionY = position.y;
            if (imageListener != null) {
                ((GestureImageView.DefaultListener) imageListener).onPosition(position.x, position.y);
            }
            return true;
        }
        return false;
    }

    /***
     * Change the zoom of the image
     */
    public void zoomTo(float newScale, float middleX, float middleY) {
        // Clamps the scale to the range minScale to maxScale. When clamping applies, middleX and
        // middleY are ignored and the position stays put; with maxScale 5, a request of 6 becomes
        // 5 with the centre unchanged.
        scale = newScale;
        if (scale > maxScale) {
            scale = maxScale;
        } else if (scale < minScale) {
            scale = minScale;
        } else {
            position.x = middleX;
            position.y = middleY;
        }
        // Bounds follow the new scale, but position is not clamped here. resetAfterGesture clamps
        // it when the gesture ends.
        updateBounds();

        imageView.setScale(scale);
        imageView.positionX = position.x;
        imageView.positionY = position.y;
        if (imageListener != null) {
            ((GestureImageView.DefaultListener) imageListener).onPosition(position.x, position.y);
        }
        imageView.postInvalidate();
    }

    /***
     * Make sure the image bounds are okay and stay inside the view
     */
    public void resetAfterGesture() {
        // Clearing startDistance makes the next pinch record a fresh baseline. Copying scale into
        // baseScale makes that pinch start from the current zoom.
        isPinching = false;
        startDistance = 0;
        baseScale = scale;
        // Axes where the image fits are recentred, so an image that fits never stays off-centre
        // after release.
        if (!isWiderThanView) {
            position.x = centerX;
        }
        if (!isTallerThanView) {
            position.y = centerY;
        }
        clampPosition();

        // When the image fits both ways, it snaps to the fit scale for its orientation. A pinch
        // that shrinks it below fit therefore springs back when the fingers lift.
        if (!isWiderThanView && !isTallerThanView) {
            if (imageView.isLandscape())
                baseScale = scale = widthFitScale;
            else
                baseScale = scale = heightFitScale;
        }
        imageView.setScale(scale);
        imageView.positionX = position.x;
        imageView.positionY = position.y;
        if (imageListener != null) {
            ((GestureImageView.DefaultListener) imageListener).onPosition(position.x, position.y);
        }
        imageView.postInvalidate();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The tap detector sees every event first, so a double tap is consumed before drag or
        // pinch handling. A new touch ends what a double-tap zoom held back.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            zoomedByDoubleTap = false;
        }
        // After a double-tap zoom, every later event of that gesture returns here. Drag, pinch and
        // the ACTION_UP reset below are skipped until the next ACTION_DOWN.
        if (zoomedByDoubleTap || tapDetector.onTouchEvent(event)) {
            return true;
        }

        // A fling is recognised only while one finger is down. Its velocities go to pinchState,
        // which the view then animates.
        if (event.getPointerCount() == 1 && this.scrollDetector.onTouchEvent(event)) {
            pinchState.velocityX = this.scrollListener.velocityX;
            pinchState.velocityY = this.scrollListener.velocityY;
            imageView.animationStart(pinchState);
        }

        // getAction() includes the pointer index for secondary pointers, so ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP match none of these branches.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            resetAfterGesture();
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {/* start of touch event */
            // A new touch deactivates any running animation so the finger takes over from it.
            ImageAnimator animator = imageView.animator;
            if (animator != null) {
                animator.active = false;
            }
            // Records the anchor that moveBy measures drag deltas from.
            lastTouch.x = event.getX();
            lastTouch.y = event.getY();
            if (imageListener != null) {
                float x = lastTouch.x;
            }
            isTouchActive = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {/* when user moved pointer/pinch/whatever */
            // PINCH
            if (event.getPointerCount() > 1) {
                isPinching = true;

                // The first two-finger move only records the baseline; later moves scale from it.
                if (startDistance > 0) {
                    currentPinch.start.x = event.getX(0);
                    currentPinch.start.y = event.getY(0);
                    currentPinch.end.x = event.getX(1);
                    currentPinch.end.y = event.getY(1);
                    currentPinch.calculateLength();

                    float currentDistance = currentPinch.length;
                    if (startDistance != currentDistance) {
                        // Example: fingers that started 200 px apart and are now 300 px apart,
                        // with baseScale 1, give newScale 1.5.
                        float scaleFactor = (currentDistance / startDistance);
                        float newScale = scaleFactor * baseScale;

                        // Requests above maxScale are dropped rather than clamped, so the scale
                        // holds its last value. Requests below minScale reach zoomTo, which clamps
                        // them.
                        if (newScale <= maxScale) {
                            // Stretches the stored midpoint-to-centre vector to the new scale and
                            // takes its end as the new image centre. The unscaled length is then
                            // restored for the next move, so the starting midpoint stays fixed
                            // under the zoom.
                            startPinch.length *= newScale;
                            startPinch.calculateEndPoint();//used as last middle point
                            startPinch.length /= newScale;
                            zoomTo(newScale, startPinch.end.x, startPinch.end.y);
                        }
                    }
                } else {
                    float x = event.getX(0) - event.getX(1);
                    float y = event.getY(0) - event.getY(1);
                    startDistance = (float) Math.sqrt(x * x + y * y);
                    pinchMidpoint.x = (event.getX(0) + event.getX(1)) / 2;
                    pinchMidpoint.y = (event.getY(0) + event.getY(1)) / 2;
                    startPinch.start.x = pinchMidpoint.x;
                    startPinch.start.y = pinchMidpoint.y;
                    startPinch.end.x = position.x;
                    startPinch.end.y = position.y;
                    startPinch.calculateLength();
                    startPinch.calculateAngle();
                    // Normalises the distance to scale 1. For example, 100 px at baseScale 2 is
                    // stored as 50, so at newScale 3 the centre lands 150 px from the midpoint.
                    startPinch.length /= baseScale;
                }
            } else if (!isTouchActive) {// was pressed before now being dragged
                isTouchActive = true;
                lastTouch.x = event.getX();
                lastTouch.y = event.getY();
                // Resyncs position from the view before the first drag step, so moveBy starts from
                // what is on screen.
                position.x = imageView.getImageX();
                position.y = imageView.getImageY();
            } else if (!isPinching) {
                // DRAG
                if (moveBy(event.getX(), event.getY())) {
                    imageView.postInvalidate();
                }
            }
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }
}
