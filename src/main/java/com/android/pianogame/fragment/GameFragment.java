/*
 * Plays one song on a PianoView and shows the result. onCreate reads the Music from the arguments,
 * and onCreateView loads its song into the piano view with this fragment as listener. The
 * PianoListener callbacks then drive the screen: onGameStart slides the bottom panel out, onScore
 * updates the score and progress, onReset restores the panel, and onMiss shows a result word. When
 * the word's animation ends, a chain of inner classes runs: the animation listener, a delayed
 * runnable, the popup binder and its click listeners. Each holds a reference to the one before, to
 * reach the round's score and the fragment's music. The popup saves the best score and stars to
 * App storage, and onReset reads them back.
 */
package com.android.pianogame.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.databinding.DataBindingUtil;

import com.android.pianogame.App;
import com.android.pianogame.databinding.PopupDoneBinding;
import com.android.pianogame.databinding.FragmentGameBinding;
import com.android.pianogame.model.Music;
import com.android.pianogame.support.PianoView;
import com.android.pianogame.support.PopupView;
import com.bumiputera.cocomelonpiano.R;

public class GameFragment extends AdFragment implements PianoView.PianoListener {
    /**
     * Set in onCreateView and used by all the lifecycle and listener methods after it.
     */
    FragmentGameBinding binding;
    Music music;

    @Override
    public void onGameStart() {
        // Moving down by its own height slides the bottom panel fully out of view for play;
        // onReset moves it back.
        binding.bottomPanel.animate().translationYBy(binding.bottomPanel.getHeight()).setDuration(800).start();
        activity.onGameStarted();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView reads music, so the caller must pass it under the "music" key, as HomeFragment does.
        if(getArguments() != null){
            music = getArguments().getParcelable("music");
        }
    }

    @Override
    public void onScore(int score, int progress) {
        binding.scoreText.setText(String.valueOf(score));
        binding.progressBar.setProgress(progress);
        // Each scoring event also asks the piano view to speed up.
        binding.pianoView.increaseSpeed(0.5f, 10);
    }

    @Override
    public void onReset() {
        // The keys are "best" or "stars" plus the song id, so id 7 gives "best7". GameFragment's
        // popup and HomeFragment's pages use the same keys.
        music.best = App.getInt(String.format("best%s", music.id), 0);
        music.stars = App.getInt(String.format("stars%s", music.id), 0);
        binding.bestScoreText.setText(String.format("Best Score: %s", music.best));
        // The panel's top is first put at the root's bottom, then raised by its height, so it ends
        // flush with the bottom edge. For example, with the root bottom at 1920 and a panel height
        // of 300, it moves from 1920 to 1620.
        binding.bottomPanel.setY(binding.getRoot().getBottom());
        binding.bottomPanel.animate().translationYBy(-1 * binding.bottomPanel.getHeight()).setDuration(500).start();
        // onMiss grows the text with scaleXBy(2), so it must start from 0 each round. Without this
        // reset, a second round would grow the text from 2 to 4.
        binding.resultText.setScaleX(0f);
        binding.resultText.setScaleY(0f);
    }

    @Override
    public void onMiss(final int score, final int percent, final boolean fail) {
        // A failed round at 90% shows "SO CLOSE!", a failed round at 40% shows "GAME OVER!", and a
        // round that did not fail shows "YOU ARE BEST!".
        String text = fail ? (percent > 85 ? "SO CLOSE!" : "GAME OVER!") : "YOU ARE BEST!";
        binding.resultText.setText(text);
        binding.resultText.animate()
                .scaleXBy(2f)
                .scaleYBy(2f)
                .setDuration(1000)
                .setListener(new ResultAnimationListener(GameFragment.this, score, percent, fail))
                .start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game, container, false);
        binding.pianoView.loadSong(music.id, music.speed, R.drawable.img_tile, this);
        binding.titleText.setText(music.title);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The piano view is released together with the fragment, in onDestroy.
        binding.pianoView.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback pauses and resumes along with the fragment, so it stops while the screen is
        // hidden.
        binding.pianoView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.pianoView.resume();
    }

    /**
     * Carries the round's score, percent and fail flag to the popup shown after the result
     * animation.
     */
    class ResultAnimationListener extends AnimatorListenerAdapter {
        final GameFragment gameFragment;
        final int score;
        final int percent;
        final boolean failed;

        ResultAnimationListener(GameFragment gameFragment, int score, int percent, boolean fail) {
            this.gameFragment = gameFragment;
            this.score = score;
            this.percent = percent;
            this.failed = fail;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            gameFragment.activity.onGameOver();
            // The result popup appears 800 ms after the activity is told that the game is over.
            binding.popupView.postDelayed(new ResultPopupRunnable(this), 800);
        }
    }

    class ResultPopupRunnable implements Runnable {
        final ResultAnimationListener listener;

        ResultPopupRunnable(ResultAnimationListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            PopupView view = listener.gameFragment.binding.popupView;
            // Inflates popup_done, and PopupView calls the binder's onShow with its binding so the
            // popup can be filled.
            view.inflate(R.layout.popup_done, new ResultPopupBinder(this));
            view.display();
        }
    }

    class ResultPopupBinder extends PopupView.PopupCallback<PopupDoneBinding> {
        final ResultPopupRunnable runnable;
        /**
         * Kept so that onHide can stop the endless rotation. onHide relies on onShow having run
         * first.
         */
        ObjectAnimator animator;

        ResultPopupBinder(ResultPopupRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onShow(PopupView view, PopupDoneBinding binding) {
            // One full turn every 6 s, repeating until the popup hides; the hardware layer keeps
            // redrawing the rotation cheap.
            animator = ObjectAnimator.ofFloat(binding.rotatingImage, "rotation", 0f, 360f);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(6000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            binding.rotatingImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            animator.start();

            binding.titleText.setText(runnable.listener.gameFragment.music.title);
            binding.scoreText.setText(String.valueOf(runnable.listener.score));
            // The best score shown is the larger of the stored best and this score: a stored best
            // of 120 and a score of 150 shows 150.
            binding.bestScoreText.setText(String.format("Best Score: %s", Math.max(runnable.listener.gameFragment.music.best, runnable.listener.score)));
            binding.star1.setImageResource(R.drawable.ic_star_line);
            binding.star2.setImageResource(R.drawable.ic_star_line);
            binding.star3.setImageResource(R.drawable.ic_star_line);

            // One star above 15%, two above 55%, three above 85% when the song was not failed.
            int count = 0;

            // Example: 60% on a failed round fills stars 1 and 2 (count 2). 90% without failing
            // fills all three, and 90% on a failed round still gives only 2.
            if (runnable.listener.percent > 15) {
                count++;
                binding.star1.setImageResource(R.drawable.ic_star_fill);
            }

            if (runnable.listener.percent > 55) {
                count++;
                binding.star2.setImageResource(R.drawable.ic_star_fill);
            }

            if (runnable.listener.percent > 85 && !runnable.listener.failed) {
                count++;
                binding.star3.setImageResource(R.drawable.ic_star_fill);
            }

            // Stored stars and best only ever rise. Each is the larger of the value read in
            // onReset and this round's result.
            App.putInt(String.format("stars%s", runnable.listener.gameFragment.music.id), Math.max(runnable.listener.gameFragment.music.stars, count));
            App.putInt(String.format("best%s", runnable.listener.gameFragment.music.id), Math.max(runnable.listener.gameFragment.music.best, runnable.listener.score));
            // Each button listener gets the binder so it can reach the fragment through the chain.
            binding.replayButton.setOnClickListener(new ReplayClickListener(this, view));
            binding.closeButton.setOnClickListener(new CloseClickListener(this));
            binding.shareButton.setOnClickListener(new ShareClickListener(this));

            runnable.listener.gameFragment.activity.onResultShown();
        }

        @Override
        public void onHide() {
            animator.cancel();
        }

        class ReplayClickListener implements View.OnClickListener {
            final ResultPopupBinder binder;
            final PopupView popupView;

            ReplayClickListener(ResultPopupBinder binder, PopupView popupView) {
                this.binder = binder;
                this.popupView = popupView;
            }

            @Override
            public void onClick(View v) {
                // The piano view is reset first, and the popup is hidden 50 ms later by
                // DismissRunnable.
                binder.runnable.listener.gameFragment.binding.pianoView.reset();
                popupView.postDelayed(new ReplayClickListener.DismissRunnable(this), 50);
            }

            class DismissRunnable implements Runnable {
                final ReplayClickListener replayClickListener;

                DismissRunnable(ReplayClickListener replayClickListener) {
                    this.replayClickListener = replayClickListener;
                }

                @Override
                public void run() {
                    replayClickListener.popupView.hide();
                }
            }
        }

        class CloseClickListener implements View.OnClickListener {
            final ResultPopupBinder binder;

            CloseClickListener(ResultPopupBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                // getFragmentManager is null once the fragment is detached. Popping returns to the
                // screen below, since HomeFragment opens this fragment with addBackStack set to
                // true.
                if (binder.runnable.listener.gameFragment.getFragmentManager() != null) {
                    binder.runnable.listener.gameFragment.getFragmentManager().popBackStack();
                }
            }
        }

        class ShareClickListener implements View.OnClickListener {
            final ResultPopupBinder binder;

            ShareClickListener(ResultPopupBinder binder) {
                this.binder = binder;
            }

            @Override
            public void onClick(View v) {
                GameFragment gameFragment = binder.runnable.listener.gameFragment;
                // The share text names the song just played.
                gameFragment.activity.shareApp(String.format("Lets play %s song piano game with me. ", gameFragment.music.title));
            }
        }
    }
}
