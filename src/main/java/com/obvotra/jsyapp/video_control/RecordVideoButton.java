/*
 * Draws a round record button and turns taps into calls on a listener, which then drives the
 * button through recordPause, setCurrentRecordTime and deleteLastPartRecord. A tap in IDLE or
 * PAUSE moves to RECORDING at once, but a tap while RECORDING only asks the listener to pause; the
 * state changes when recordPause is called. Each part's end time is pushed on a stack, so deleting
 * a part pops it and rewinds to the previous end. Reaching the maximum moves to STOP, where taps
 * do nothing.
 */
package com.obvotra.jsyapp.video_control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The record button of the short-video recorder: a tap starts recording, the next pauses it, the
 * next goes on; the ring around it fills with the recorded time up to the maximum, where recording
 * stops. Each pause ends a part, and the last part can be taken back.
 */
public class RecordVideoButton extends View {
    public enum RecordState {
        IDLE, RECORDING, PAUSE, STOP
    }

    public interface OnRecordStateChangedListener {
        void onRecordStart();

        void onRecordPause();

        void onContinueRecord();

        void onRecordStop();

        void onRecordCompleted();

        void onDeleteLastPart(int section, long recordTime);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stack of part end times, newest on top, in the same unit as currentRecordTime; its size is
     * the number of finished parts.
     */
    private final Deque<Long> partEnds = new ArrayDeque<>();
    private OnRecordStateChangedListener listener;
    private RecordState state = RecordState.IDLE;
    private long maxRecordTime = 15000;
    private long minRecordTime;
    private long currentRecordTime;

    public RecordVideoButton(Context context) {
        this(context, null);
    }

    public RecordVideoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> onTap());
    }

    public void setOnRecordStateChangedListener(OnRecordStateChangedListener listener) {
        this.listener = listener;
    }

    public void setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(long minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public RecordState getRecordState() {
        return state;
    }

    private void onTap() {
        if (listener == null) {
            return;
        }
        switch (state) {
            case IDLE:
                state = RecordState.RECORDING;
                listener.onRecordStart();
                break;
            case RECORDING:
                // Pausing is refused until the minimum time is recorded; minRecordTime starts at
                // 0, so without its setter every pause is allowed.
                if (currentRecordTime >= minRecordTime) {
                    listener.onRecordPause();
                }
                break;
            case PAUSE:
                state = RecordState.RECORDING;
                listener.onContinueRecord();
                break;
            default:
                break;
        }
        invalidate();
    }

    /** Ends the part being recorded. */
    public void recordPause() {
        if (state == RecordState.RECORDING) {
            state = RecordState.PAUSE;
            partEnds.push(currentRecordTime);
            invalidate();
        }
    }

    /** The time recorded so far; at the maximum the recording stops. */
    public void setCurrentRecordTime(long time) {
        // Clamped so the red arc never passes a full circle: with the maximum at 15000, a time of
        // 15200 is kept as 15000.
        currentRecordTime = Math.min(time, maxRecordTime);
        if (state == RecordState.RECORDING && currentRecordTime >= maxRecordTime) {
            state = RecordState.STOP;
            // The final part is stored the same way as a paused one, so it can also be deleted.
            partEnds.push(currentRecordTime);
            if (listener != null) {
                listener.onRecordStop();
                listener.onRecordCompleted();
            }
        }
        invalidate();
    }

    /** Takes back the last part; the listener hears how many parts are left and the time at their end. */
    public void deleteLastPartRecord() {
        if (partEnds.isEmpty()) {
            return;
        }
        partEnds.pop();
        // With parts ending at 4000 and 9000, deleting pops 9000 and rewinds to 4000 in PAUSE,
        // reporting (1, 4000). Deleting again empties the stack and returns to IDLE at 0.
        currentRecordTime = partEnds.isEmpty() ? 0 : partEnds.peek();
        state = partEnds.isEmpty() ? RecordState.IDLE : RecordState.PAUSE;
        if (listener != null) {
            listener.onDeleteLastPart(partEnds.size(), currentRecordTime);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float ring = size / 10;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.LTGRAY);
        RectF bounds = new RectF(ring, ring, size - ring, size - ring);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xE0, 0x30, 0x30));
        // The arc starts at the top and grows clockwise with the share of the maximum recorded:
        // 7500 of 15000 gives 180 degrees.
        canvas.drawArc(bounds, -90, 360f * currentRecordTime / maxRecordTime, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(state == RecordState.RECORDING ? Color.rgb(0xE0, 0x30, 0x30) : Color.WHITE);
        // For a 200-pixel view the ring is 20 wide and the disc radius is 100 - 40 = 60, which
        // leaves a gap inside the ring. The disc is red only while recording.
        canvas.drawCircle(size / 2, size / 2, size / 2 - 2 * ring, paint);
    }
}
