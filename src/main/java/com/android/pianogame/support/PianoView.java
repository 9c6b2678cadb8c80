/*
 * Custom view that runs a falling-tiles rhythm game over a MediaPlayer track. loadSong or setUp
 * prepares the player and calls reset, after which onDraw stacks six Lane rows of four Key cells
 * and waits. A tap on the lit START key calls start, and from then on each frame moves the lanes
 * down and requests the next frame. onTouchEvent scores lit keys, while a missed or wrong key sets
 * failed; song completion pauses the game two seconds later, and PianoListener receives the start,
 * score, miss and reset events.
 */
package com.android.pianogame.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public final class PianoView extends View implements MediaPlayer.OnCompletionListener {
    private final Paint linePaint;
    private final Lane[] lanes;
    private final Random random;
    private MediaPlayer player;
    /**
     * True from the START tap until a failure ends or reset runs; while both running and failed
     * are false, onDraw lays the lanes out again instead of moving them.
     */
    private volatile boolean running;
    private volatile boolean failed;
    private int score;
    /**
     * Song progress from 0 to 100, updated only when a lit key is scored; above 96, no lane
     * respawns.
     */
    private int percent;
    private int lastPercent;
    private float baseSpeed;
    private float speed;
    private int duration;
    /**
     * Set only by the completion timeout; it stops lane motion, taps and the frame loop.
     */
    private volatile boolean paused;
    /**
     * Index of the lane that reached the bottom untapped; the failure rewind stops once that lane
     * is back above the bottom quarter.
     */
    private int failedLane;
    private volatile boolean hintEnabled;
    private PianoListener listener;
    private Runnable completionTimeout;

    public PianoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PianoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        random = new Random();
        lanes = new Lane[6];
        linePaint = new Paint();
        baseSpeed = 5f;
        linePaint.setStrokeWidth(1f);
        linePaint.setColor(Color.parseColor("#99ffffff"));
        for (int i = 0; i < lanes.length; i++) {
            lanes[i] = new Lane();
        }
    }

    /**
     * Setting running makes onDraw switch from layout to motion; the audio starts and
     * postInvalidate begins the frame loop.
     */
    private void start() {
        running = true;
        if (listener != null) {
            listener.onGameStart();
        }
        if (player != null) {
            player.start();
        }
        postInvalidate();
    }
    
    /**
     * Reports the stop, with the score, the percent and whether a key was missed, then pauses the
     * audio and, for a miss, vibrates for 500 ms; a SecurityException from the vibrator is caught
     * and only printed.
     */
    private void pauseOnMiss(boolean missed) {
        if (listener != null) {
            listener.onMiss(score, percent, missed);
        }
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (missed) {
            try {
                Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(500);
                    }
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Multiplies by screen density and adds half a pixel: at density 2, 5 dp gives 10.5.
     */
    private float dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        return dp * scale + 0.5f;
    }

    public void increaseSpeed(float increase, int whenPercent) {
        // Raises speed once per multiple of whenPercent: with whenPercent 10, percent 20 and
        // lastPercent 10, speed grows by increase and lastPercent becomes 20, so a second call at
        // 20 changes nothing. A zero whenPercent can reach percent % 0 and throw
        // ArithmeticException.
        if (percent != lastPercent && percent >= whenPercent && percent % whenPercent == 0) {
            lastPercent = percent;
            speed = speed + increase;
        }
        Log.e("SPEED", String.format("percent %s => speed %s", percent, speed));
    }

    /**
     * duration is read only here, from the player present at the time, and later divides the
     * playback position to give percent; reset then restores the start state.
     */
    public void setUp(float baseSpeed, boolean hintEnabled, PianoListener listener) {
        this.baseSpeed = baseSpeed;
        this.hintEnabled = hintEnabled;
        this.listener = listener;
        if (player != null) {
            player.setOnCompletionListener(this);
            this.duration = player.getDuration();
        }
        reset();
    }

    /**
     * baseSpeed is in dp per frame, and hints are off.
     */
    public void loadSong(int resId, float baseSpeed, int tileRes, PianoListener listener) {
        release();
        player = MediaPlayer.create(getContext(), resId);
        setUp(baseSpeed, false, listener);
    }

    public void pause() {
        if (player != null && running) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }
    }

    public void reset() {
        // Clearing running makes the next onDraw lay the lanes out again with a new START key.
        paused = failed = running = false;
        score = percent = lastPercent = 0;
        speed = baseSpeed;
        removeCallbacks(completionTimeout);
        if (listener != null) {
            listener.onScore(0, 0);
            listener.onReset();
        }
        if (player != null) {
            player.seekTo(0);
        }
        postInvalidate();
    }
    
    public void resume() {
        if (running && !paused && !failed && player != null) {
            player.start();
        }
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        // pause the song if the last piano key is not clicked after two more seconds
        postDelayed(completionTimeout = new Runnable() {
            @Override
            public void run() {
                boolean missed = false;
                for (Lane lane : lanes) {
                    if (lane.ready) {
                        lane.keys[lane.target].setPressed(true);
                        missed = true;
                        break;
                    }
                }
                if (!failed) {
                    pauseOnMiss(missed);
                    paused = true;
                }
            }
        }, 2000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each row is a quarter of the view high and each column a quarter wide; special rows are
        // two rows high.
        int maxHeight = canvas.getHeight() / 4;
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(canvas.getWidth() / 4 * i, 0, canvas.getWidth() / 4 * i, canvas.getHeight(), linePaint);
        }

        // After a failure, all lanes slide up 2 dp per frame until the failed lane's bottom
        // reaches the top of the bottom quarter; then running is cleared and the frames stop.
        if (failed) {
            for (Lane lane : lanes) {
                lane.y -= dpToPx(2);
                if (lanes[failedLane].y + lanes[failedLane].height <= canvas.getHeight() - maxHeight) {
                    running = false;
                }
                lane.draw(canvas, false);
            }
        } else {
            // One random index per frame decides which lane, if respawned or laid out in this
            // frame, becomes a double-height, double-score hint lane.
            int hintLane = random.nextInt(lanes.length);
            synchronized (lanes) {
                for (int i = 0; i < lanes.length; i++) {
                    if (running) {
                        // move the lane down, until the song has ended
                        lanes[i].y = lanes[i].y + (paused ? 0 : dpToPx(speed));
                        if (lanes[i].y > canvas.getHeight()) {
                            // exceeds boundaries of the canvas, reset lane
                            if (lanes[i].ready) {
                                // this lane is not reset yet because it hasn't been clicked, so call game over
                                lanes[i].keys[lanes[i].target].setPressed(true);
                                failedLane = i;
                                failed = true;
                                pauseOnMiss(true);
                            } else if (percent <= 96) {
                                lanes[i].reset();
                                lanes[i].special = i == hintLane && hintEnabled;
                                lanes[i].height = lanes[i].special ? 2 * maxHeight : maxHeight;
                                // Lanes are processed in index order, so lane 0 is placed above
                                // lane 5 before lane 5 moves in this frame, and adding that step
                                // keeps them flush. Example: lane 5 at y 100, a step of 10 and a
                                // height of 300 put lane 0 at -190, and lane 5 then moves to 110,
                                // exactly lane 0's bottom.
                                lanes[i].y = i - 1 >= 0 ? lanes[i - 1].y - lanes[i].height : lanes[lanes.length - 1].y - lanes[i].height + dpToPx(speed); // place new lane above the previous one
                            }
                        }
                        lanes[i].draw(canvas, false);
                    } else {
                        // initialize
                        lanes[i].reset();
                        lanes[i].special = i == hintLane && hintEnabled;
                        lanes[i].height = lanes[i].special ? 2 * maxHeight : maxHeight;
                        // Lane 0 ends at the top of the bottom quarter and each following lane
                        // sits on the previous one; only lane 0 shows START on its lit key.
                        lanes[i].y = (i == 0 ? canvas.getHeight() - maxHeight : lanes[i - 1].y) - lanes[i].height; // place this lane right on top of each other
                        lanes[i].draw(canvas, i == 0);
                    }
                }
            }
        }
        // The next frame is requested only while running, so the loop stops on reset, when a
        // failure ends, or when the song has ended.
        if (running && !paused) {
            postInvalidate();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getActionMasked();
        int actionIndex = event.getActionIndex();

        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN) && !failed && !paused) {
            float evX = event.getX(actionIndex);
            float evY = event.getY(actionIndex);

            for (Lane lane : lanes) {
                for (Key key : lane.keys) {
                    if (evX > key.bounds.left && evX < key.bounds.right && evY > key.bounds.top && evY < key.bounds.bottom) {
                        // we found matched key, process the action by further checks:
                        if (key.lit && key.start) {
                            // first time click, start the song
                            start();
                        }
                        if (running) {
                            // mark the key as pressed
                            key.setPressed(!key.lit);
                            if (key.lit) {
                                // if the key was highlighted, then add the score
                                if (lane.ready) {
                                    lane.ready = false;
                                    percent = player != null ? (player.getCurrentPosition() * 100 / duration) : 0;
                                    score += lane.special ? 2 : 1;
                                    if (listener != null) {
                                        listener.onScore(score, percent);
                                    }
                                }
                            } else {
                                // user blindly pressed a key which isn't highlighted, stop playing
                                failed = true;
                                running = false;
                                pauseOnMiss(true);
                            }
                        }
                    }
                }
            }

            return true;
        }
        return false;
    }

    /**
     * onMiss's last flag is true for a missed or wrong key, and false when the song ended with no
     * lane pending.
     */
    public interface PianoListener {
        void onGameStart();
        void onScore(int score, int percent);
        void onMiss(int score, int percent, boolean fail);
        void onReset();
    }

    /**
     * One cell of a lane: lit marks the target, and start marks a lit key drawn with the START
     * text, which the first tap needs in order to begin the game.
     */
    private final class Key {

        final RectF bounds;
        final Paint paint;
        boolean lit;
        boolean start;

        Key() {
            bounds = new RectF();
            paint = new Paint();
            paint.setColor(Color.TRANSPARENT);
        }

        void draw(Canvas canvas, float l, float t, float r, float b, boolean drawText) {
            this.start = drawText;
            bounds.set(l, t, r, b);
            canvas.drawRect(bounds, paint);
            if (drawText) {
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(dpToPx(21));
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText("START", bounds.centerX(), b - dpToPx(20f), textPaint);
            }
        }

        void setLit(boolean lit) {
            this.lit = lit;
            paint.setColor(lit ? Color.parseColor("#cc000000") : Color.TRANSPARENT);
        }

        void setPressed(boolean pressed) {
            if (pressed) {
                paint.setColor(Color.parseColor("#b71c1c"));
            } else {
                paint.setAlpha(30);
            }
        }
    }

    /**
     * One row of four keys, with exactly one lit target; ready means the target has not been
     * tapped yet.
     */
    private final class Lane {

        final Key[] keys;
        float y;
        float height;
        boolean special;
        boolean ready;
        int target;

        Lane() {
            keys = new Key[4];
            reset();
        }

        void draw(Canvas canvas, boolean drawText) {
            int width = canvas.getWidth() / 4;
            for (int i = 0; i < keys.length; i++) {
                keys[i].draw(canvas, i * width + 1, y, i * width + width - 1, y + height - 1, keys[i].lit && drawText);
            }
        }

        void reset() {
            // A lane that reaches reset untapped keeps its target, and a tapped lane gets a new
            // random one; keys are created here on first use, which the constructor relies on.
            if (!ready) {
                target = random.nextInt(keys.length);
            }
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == null) {
                    keys[i] = new Key();
                }
                keys[i].setLit(i == target);
            }
            ready = true;
        }
    }
}
