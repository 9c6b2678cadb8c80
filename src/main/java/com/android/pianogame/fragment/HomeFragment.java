/*
 * Home screen that shows the songs in a ViewPager and starts a game for the selected one. getSongs
 * builds the song list once by reflection over the public fields of SongIds. The pager adapter
 * shows each song's title, best score and stars, read from App storage under the same
 * "best"/"stars" keys that GameFragment writes. currentIndex follows the selected page. The play
 * button uses it to give that song a file Uri and to navigate to GameFragment with the song in a
 * Bundle. The other buttons open the store, share the app, or show an about popup, and a banner
 * from the configured ad network fills adContainer.
 */
package com.android.pianogame.fragment;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.android.pianogame.AdConfig;
import com.android.pianogame.App;
import com.android.pianogame.SongIds;
import com.android.pianogame.databinding.PopupAboutBinding;
import com.android.pianogame.databinding.FragmentHomeBinding;
import com.android.pianogame.databinding.ItemSongBinding;
import com.android.pianogame.model.Music;
import com.android.pianogame.support.BindingPagerAdapter;
import com.android.pianogame.support.PopupView;
import com.android.pianogame.support.StringUtils;
import com.bumiputera.cocomelonpiano.R;
import com.facebook.ads.AdSize;
import com.startapp.sdk.ads.banner.Banner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends AdFragment {
    private FragmentHomeBinding binding;
    private BindingPagerAdapter adapter;
    /**
     * Index into getSongs() of the selected page. It starts at 0, is updated by onPageSelected,
     * and is reused by setupPager when the view is rebuilt.
     */
    private int currentIndex;
    private List<Music> songs;

    // The ad network is picked by AdConfig.adSource: "1" AdMob, "2" Facebook, "3" StartApp.
    private void loadAds(){
            // Any other adSource value shows no banner.
            if(AdConfig.adSource.equals("1")){
                createAdMobBanner(com.google.android.gms.ads.AdSize.SMART_BANNER, binding.adContainer);
            }else if(AdConfig.adSource.equals("2")){
                createFacebookBanner(AdSize.BANNER_HEIGHT_50, binding.adContainer);
            }else if(AdConfig.adSource.equals("3")){
                showBanner();
            }
    }
    private void setupPager() {
        float density = getResources().getDisplayMetrics().density;
        int pageMargin = (int) (8.0F * density);
        // On a density-3 screen, the margin is 24 px and the side padding is 72 + 24 = 96 px.
        int sidePadding = (int) (24.0F * density) + pageMargin;
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        // This is the side padding as a fraction of page width. ViewPager reports the centred
        // page's position as this fraction, not 0, because of the padding. With a 1080 px screen
        // and 96 px padding, it is 96 / 888 ≈ 0.108.
        final float paddingShare = (float) sidePadding / (point.x - sidePadding * 2);
        binding.pager.setPageMargin(pageMargin);
        binding.pager.setPadding(sidePadding, 0, sidePadding, 0);
        // Turning off clipping lets the neighbouring pages show inside the side padding.
        binding.pager.setClipToPadding(false);
        // Pages away from the centre are shrunk vertically, down to 80%.
        binding.pager.setPageTransformer(false, new androidx.viewpager.widget.ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                float distance = Math.abs(position - paddingShare);

            if (distance >= 1.0F) {
                page.setScaleY(0.8F);
            } else {
                // The scale is 1 − 0.2 × distance: 1.0 at the centre, 0.9 halfway out, and 0.8 at
                // one page away, which matches the clamp above.
                float scale = distance * -0.19999999F + 1.0F;
                page.setScaleY(scale);
            }
            }
        });
        binding.pager.setAdapter(adapter);
        binding.pager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int i){

            }

            @Override
            public void onPageSelected(int i) {
                currentIndex = i;
            }
        });
        // Restores the selected page when the view is recreated, since the field outlives the
        // view.
        binding.pager.setCurrentItem(currentIndex);
        binding.playButton.setVisibility(View.VISIBLE);
    }

    private void prepareSong(Runnable onFinish) {
        // The file is expected at <filesDir>/<id>.mp3, so song id 12 maps to files/12.mp3. Whether
        // it exists is not checked here.
        File file = new File(getContext().getFilesDir() + "/" + getSongs().get(currentIndex).id + ".mp3");

        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured paths.
        getSongs().get(currentIndex).path = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", file);
        Log.d("file", "file = " + file);
        // onFinish runs straight away on the calling thread, so navigation happens inside the play
        // button's click.
        onFinish.run();
    }
    public void showBanner() {
        Banner banner = new Banner(activity);
        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The StartApp banner is centred at the bottom of adContainer through RelativeLayout
        // rules.
        binding.adContainer.addView(banner, bannerParameters);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

        loadAds();

        adapter = new BindingPagerAdapter<Music, ItemSongBinding>(R.layout.item_song, getSongs()) {
            @Override
            public void bindItem(ItemSongBinding binding, Music music, int position) {
                // Stored values are read again on every bind, so a page shows the latest results
                // saved by GameFragment.
                music.best = App.getInt(String.format("best%s", music.id), 0);
                music.stars = App.getInt(String.format("stars%s", music.id), 0);
                Log.d("listsong","position ="+position);

                // Titles are numbered from 1: position 0 shows "1 - " followed by the title.
                binding.titleText.setText(String.format("%s - %s", position + 1, music.title));
                binding.bestScoreText.setText(String.valueOf(music.best));
                binding.star1.setImageResource(R.drawable.ic_star_line);
                binding.star2.setImageResource(R.drawable.ic_star_line);
                binding.star3.setImageResource(R.drawable.ic_star_line);

                if (music.stars >= 1) {
                    binding.star1.setImageResource(R.drawable.ic_star_fill);
                }
                if (music.stars >= 2) {
                    binding.star2.setImageResource(R.drawable.ic_star_fill);
                }
                if (music.stars >= 3) {
                    binding.star3.setImageResource(R.drawable.ic_star_fill);
                }

                // The song id tags the page so the play button can find it.
                binding.getRoot().setTag(music.id);
            }
        };

        setupPager();

        binding.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The play button shrinks to nothing over 200 ms as the game is launched.
                v.animate()
                        .scaleX(0f)
                        .scaleY(0f)
                        .setDuration(200)
                        .start();
                // Only pages the pager has already created can be found. The selected page is
                // always among them.
                final View view = binding.pager.findViewWithTag(getSongs().get(currentIndex).id);
                view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                // While a fake drag is in progress, ViewPager ignores the user's touches, so the
                // page cannot change until endFakeDrag below.
                binding.pager.beginFakeDrag();
                prepareSong(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        // The "music" key is the one GameFragment.onCreate reads.
                        bundle.putParcelable("music", getSongs().get(currentIndex));
                        navigator.navigate(GameFragment.class, true, bundle);
                        view.findViewById(R.id.loading).setVisibility(View.GONE);
                        binding.pager.endFakeDrag();
                    }
                });
                // The index is saved under "current_song" in App storage.
                App.putInt("current_song", currentIndex);
             Log.d("click","click = "+currentIndex);
            }
        });
        binding.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openStore(activity.getPackageName());
            }
        });

        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.shareApp("I love playing this piano games. Let's play, surely you will love it. ");
            }
        });

        binding.aboutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showPopup(R.layout.popup_about, new PopupView.PopupCallback<PopupAboutBinding>() {
                    @Override
                    public void onShow(final PopupView popupView, PopupAboutBinding popupBinding) {
                        // Shows the app's own launcher icon in the about popup.
                        popupBinding.iconImage.setImageDrawable(HomeFragment.this.getResources().getDrawable(activity.getApplicationInfo().icon));
                        popupBinding.versionText.setText(String.format("v%s", "1.0"));

                        popupBinding.rateButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.openStore(activity.getPackageName());
                            }
                        });

                        popupBinding.privacyButton.setVisibility(View.GONE);
                        popupBinding.privacyButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openUrl(getString(R.string.privacy_polpp));
                            }
                        });

                        popupBinding.moreAppsButton.setVisibility(View.GONE);
                        popupBinding.moreAppsButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                activity.showMoreApps();
                            }
                        });

                        popupBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupView.hide();
                            }
                        });
                    }
                }).setDismissOnTap(true);
            }
        });
        return binding.getRoot();

    }

    // Every public field of SongIds is one song; its name, with underscores as spaces, is the title.
    // The list is built once, so the song that prepareSong gives a path is the one sent to the game.
    public List<Music> getSongs() {
        // Cached after the first call, so every caller shares the same Music objects.
        if (songs != null) return songs;
        songs = new ArrayList<>();
        // Class.getFields returns public fields, including inherited ones, in no guaranteed order.
        // That order sets the page order and the numbering.
        Field[] fields = SongIds.class.getFields();
        for (int i = 0; i < fields.length; i++) {
            try {
                // Underscores become spaces, so a field named happy_birthday gives "happy
                // birthday" before StringUtils.toTitleCase is applied.
                final String name = fields[i].getName().replace("_", " ");
                int finalI = i;
                songs.add(new Music() {
                    {
                        // For a static field, getInt ignores the object argument. A field that
                        // cannot widen to int makes getInt throw IllegalArgumentException, which
                        // this catch does not handle.
                        id = fields[finalI].getInt(fields[finalI]);
                        title = StringUtils.toTitleCase(name);
                        speed = 5f;
                        Log.d("getsong","no = "+ id+" judul = "+title);
                    }
                });
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return songs;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the adapter to refresh when returning to this screen, so pages can pick up scores
        // and stars saved by a finished game.
        adapter.notifyDataSetChanged();
    }

    void openUrl(String url){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

}
