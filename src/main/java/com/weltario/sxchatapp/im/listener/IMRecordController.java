/*
 * Turns a press-and-hold on a view into a voice recording. On ACTION_DOWN, onTouch opens an
 * AudioRecord and starts a background thread. That thread reads 0.1-second blocks, writes them as
 * raw PCM into the cache directory and keeps a peak level for each block. Lifting the finger
 * clears recording, so the loop ends and the thread encodes the file; cancel() also sets
 * cancelled, so the thread deletes the file instead. The two volatile flags are the only state the
 * UI thread and the recording thread share, and the result reaches the listener back on the main
 * thread.
 */
package com.weltario.sxchatapp.im.listener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.weltario.sxchatapp.im.audio.AmrEncoder;
import com.weltario.sxchatapp.im.audio.RecordListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Press and hold to record a voice message: 16-bit PCM from the microphone, encoded to AMR when the
 * finger lifts; sliding up before lifting cancels. onRecordSuccess gets the AMR path, the length in
 * seconds and the loudness (0-100) of every tenth of a second.
 */
public class IMRecordController implements View.OnTouchListener {
    /**
     * 8000 mono 16-bit samples a second, which is 16,000 bytes of PCM per second.
     */
    private static final int SAMPLE_RATE = 8000;
    private static final int CANCEL_DISTANCE_DP = 50;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecordListener recordListener;
    /**
     * Starts true, so touches work without calling addListener first.
     */
    private boolean attached = true;
    /**
     * Both flags are written on the UI thread and read on the recording thread, hence volatile.
     */
    private volatile boolean recording;
    private volatile boolean cancelled;

    public IMRecordController(Context context) {
        this.context = context;
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    public void addListener() {
        attached = true;
    }

    /** Stops taking touches; a recording under way is dropped. */
    public void removeListener() {
        cancel();
        attached = false;
    }

    public void cancel() {
        if (!recording) return;
        // cancelled is set before recording is cleared, so when the loop stops the thread already
        // sees the cancel and deletes the file.
        cancelled = true;
        recording = false;
        if (recordListener != null) recordListener.onRecordCancel();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the view's other handlers.
        if (!attached || recordListener == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without the permission nothing starts, and the later ACTION_UP only clears a
                // flag that is already false.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    recordListener.requestPermission(new String[]{Manifest.permission.RECORD_AUDIO});
                    return true;
                }
                start();
                return true;
            case MotionEvent.ACTION_UP:
                // getY is measured from the view's top, so lifting further above the view than
                // this counts as a slide-up; at density 2.0 that means y < -100 px.
                float cancelY = -CANCEL_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
                if (event.getY() < cancelY) {
                    cancel();
                } else {
                    // Ends the loop with cancelled still false, so the thread goes on to encode.
                    recording = false;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancel();
                return true;
            default:
                return true;
        }
    }

    @SuppressLint("MissingPermission")
    private void start() {
        if (recording) return;
        // SAMPLE_RATE / 5 is 1600 bytes, 0.1 s of 16-bit audio, used as a floor under the device
        // minimum.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), SAMPLE_RATE / 5);
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            record.startRecording();
        } catch (RuntimeException e) {
            // If the microphone can't be opened, nothing happens: no onRecordStart and no thread.
            return;
        }
        // Set before the thread starts, so its loop doesn't exit at once.
        recording = true;
        cancelled = false;
        recordListener.onRecordStart();
        new Thread(() -> record(record), "voice-record").start();
    }

    private void record(AudioRecord record) {
        long started = System.currentTimeMillis();
        ArrayList<String> levels = new ArrayList<>();
        File pcm = new File(context.getCacheDir(), "record_" + started + ".pcm");
        // 800 samples are 0.1 s at 8000 Hz, so each read adds one levels entry.
        short[] samples = new short[SAMPLE_RATE / 10];
        byte[] bytes = new byte[samples.length * 2];
        try (FileOutputStream out = new FileOutputStream(pcm)) {
            while (recording) {
                int read = record.read(samples, 0, samples.length);
                // A zero or negative count (an AudioRecord error code) writes nothing, and the
                // loop polls again.
                if (read <= 0) continue;
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    peak = Math.max(peak, Math.abs((int) samples[i]));
                    // Little-endian order: the low byte first, then the high byte.
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                out.write(bytes, 0, read * 2);
                // The peak is scaled to 0-100 by integer division: 16384 gives 50, and -32768
                // gives an absolute value of 32768, so 100.
                levels.add(String.valueOf(peak * 100 / 32768));
            }
        } catch (IOException e) {
            // A write failure takes the cancel path: the file is deleted and no callback fires.
            cancelled = true;
        } finally {
            // Runs on every exit path, so the microphone is released even after an error.
            record.stop();
            record.release();
        }
        // Whole seconds, truncated: 2.9 s of recording gives 2.
        int seconds = (int) ((System.currentTimeMillis() - started) / 1000);
        if (cancelled) {
            pcm.delete();
            return;
        }
        AmrEncoder encoder = new AmrEncoder();
        // The rate and channel count match the PCM written above.
        encoder.init(SAMPLE_RATE, 1, 12200);
        encoder.encode(pcm.getAbsolutePath());
        // The PCM is only an intermediate; the listener receives the AMR file named by
        // getDestinationFile.
        pcm.delete();
        String path = encoder.getDestinationFile();
        mainHandler.post(() -> {
            // Checked again on the main thread, because setRecordListener may have replaced or
            // nulled the listener before this runs.
            if (recordListener != null) recordListener.onRecordSuccess(path, seconds, levels);
        });
    }
}
