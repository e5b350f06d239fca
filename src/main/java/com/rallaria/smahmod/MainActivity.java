/*
 * Plays 51 MP3 files bundled as assets, with a scrolling title, a seek bar, elapsed and total
 * time, ads and push setup. onCreate builds the song list and adapter, prepares the first file
 * without starting it and wires the controls; songIndex is the one position read from both
 * songFiles and songItems. playSong resets the single MediaPlayer, starts a file and posts
 * ProgressTicker, which runs updateProgress every 100 ms while playing. controlClick steps between
 * songs under the shuffle and repeat flags and, with the more and rate buttons, feeds the counter
 * that times interstitials. onDestroy removes the ticker before releasing the player.
 */
package com.rallaria.smahmod;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.onesignal.OneSignal;

import ui.PlayButtonListener;
import ui.PlaybackCompletionListener;
import ui.PrivacyClickListener;
import ui.RateClickListener;
import ui.SeekBarListener;
import ui.ShareClickListener;
import ui.SongItem;
import ui.SongItems;
import ui.TimeFormatter;

import java.util.ArrayList;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Seek bar position written whenever a song is loaded; the bar's range is set to 0 to 10000
     * alongside it.
     */
    public static final int DEFAULT_PROGRESS = 0;
    public View parentView;
    public AppCompatSeekBar songProgressBar;
    public FloatingActionButton playButton;
    public TextView currentTimeText;
    public TextView totalTimeText;
    public MediaPlayer mediaPlayer;
    public TimeFormatter timeFormatter;
    public RecyclerView songRecycler;
    public ArrayList<SongItem> songItems;
    public ImageButton moreButton;
    public TextView moreMusicView;
    public ImageButton rateButton;
    /**
     * Created while the activity is constructed on the main thread, so it posts ProgressTicker to
     * the main looper, where the views may be updated.
     */
    public Handler progressHandler = new Handler();
    /**
     * controlClick keeps shuffle and repeat from both being on: turning one on turns the other off
     * together with its button highlight.
     */
    public boolean shuffleEnabled = false;
    public boolean repeatEnabled = false;
    public TextView firstTitleView;
    public TextView secondTitleView;
    /**
     * Position of the current song in songFiles and songItems; list taps set it from the item's
     * index, and next and prev keep it between 0 and songFiles.length - 1.
     */
    public int songIndex = 0;
    public InterstitialAd interstitialAd;
    /**
     * Counts calls to showInterstitialIfDue since the last attempt; an ad is tried on the call
     * that finds it above 2, which is every fourth call.
     */
    public int interstitialCounter = 0;
    /**
     * Alternates between 0 and 1 across control clicks, so only every second control click reaches
     * showInterstitialIfDue.
     */
    public int clickCounter = 0;
    public AdView bannerAdView;
    /**
     * Parallel to songItems: songIndex picks both the file here and the title there, so both must
     * keep the same length and order (51 entries each).
     */
    public String[] songFiles = {"m (1).mp3","m (2).mp3","m (3).mp3","m (4).mp3","m (5).mp3","m (6).mp3","m (7).mp3","m (8).mp3","m (9).mp3","m (10).mp3","m (11).mp3","m (12).mp3","m (13).mp3","m (14).mp3","m (15).mp3","m (16).mp3","m (17).mp3","m (18).mp3","m (19).mp3","m (20).mp3","m (21).mp3","m (22).mp3","m (23).mp3","m (24).mp3","m (25).mp3","m (26).mp3","m (27).mp3","m (28).mp3","m (29).mp3","m (30).mp3","m (31).mp3","m (32).mp3","m (33).mp3","m (34).mp3","m (35).mp3","m (36).mp3","m (37).mp3","m (38).mp3","m (39).mp3","m (40).mp3","m (41).mp3","m (42).mp3","m (43).mp3","m (44).mp3","m (45).mp3","m (46).mp3","m (47).mp3","m (48).mp3","m (49).mp3","m (50).mp3","m (51).mp3"
    };
    /**
     * Kept equal to songFiles[songIndex] at each place where songIndex changes.
     */
    public String currentSong = songFiles[0];
    public AdRequest adRequest;
    public MainActivity() {
        // Built in the constructor so it exists before onCreate uses it for the banner and the
        // first interstitial; loadInterstitial reuses it for each later load.
        adRequest = new AdRequest.Builder().build();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        // Completion is ignored, so the ad loads below are issued without waiting for
        // initialisation to finish.
        MobileAds.initialize(this, new NoOpInitListener());
        bannerAdView = findViewById(R.id.adView);
        bannerAdView.loadAd(new AdRequest.Builder().build());
        // The load is asynchronous; interstitialAd stays null until the callback stores a loaded
        // ad.
        loadInterstitial();
        bannerAdView.loadAd(adRequest);
        
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.ONESIGNAL_APP_ID));
		
        moreButton = findViewById(R.id.more);
        moreMusicView = findViewById(R.id.moremusic);
        rateButton = findViewById(R.id.rate);

        TextView firstTitle = findViewById(R.id.first);
        TextView secondTitle = findViewById(R.id.second);
        // Drives the title marquee: the value runs linearly from 0 to 1 over 15 s and restarts
        // without end, and TitleScrollListener turns each value into horizontal offsets.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(15000L);
        animator.addUpdateListener(new TitleScrollListener(firstTitle, secondTitle));
        animator.start();

        // All three buttons go to this activity's onClick, which switches on the view id.
        moreButton.setOnClickListener(this);
        moreMusicView.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        songRecycler = findViewById(R.id.news_rv);
        // The list-tap handler plays songFiles[item.index], so each item's index decides which
        // file plays and the indices must run 0 to 50 in the same order as the file names.
        songItems = new ArrayList<>();
        SongItems.add("1 الأهيف", 0, songItems);
        SongItems.add("2 ياروحي", 1, songItems);
        SongItems.add("3 تباريح الهوى", 2, songItems);
        SongItems.add("4 كل ما أجيك", 3, songItems);
        SongItems.add("5 خايفة", 4, songItems);
        SongItems.add("6 تعب الريدة", 5, songItems);
        SongItems.add("7 قلبي ماهو شديد", 6, songItems);
        SongItems.add("8 جوبا", 7, songItems);
        SongItems.add("9 في ستين", 8, songItems);
        SongItems.add("10 ارحم يا سميرى", 9, songItems);
        SongItems.add("11 بعيد الدار", 10, songItems);
        SongItems.add("12 بحسك", 11, songItems);
        SongItems.add("13 حب غيرو", 12, songItems);
        SongItems.add("14 قنوعة", 13, songItems);
        SongItems.add("15  لو تعاين ليها", 14, songItems);
        SongItems.add("16 الحنين", 15, songItems);
        SongItems.add("17 توأم روح", 16, songItems);
        SongItems.add("18  لهيجا عسيل", 17, songItems);
        SongItems.add("19 اجلي النظر", 18, songItems);
        SongItems.add("20 سايق دلالو", 19, songItems);
        SongItems.add("21 تبت منك", 20, songItems);
        SongItems.add("22 المدفع الرزام", 21, songItems);
        SongItems.add("23 غدر الزمن", 22, songItems);
        SongItems.add("24  العودة تاني", 23, songItems);
        SongItems.add("25 قالوا لي سرو", 24, songItems);
        SongItems.add("26 برتاح ليك", 25, songItems);
        SongItems.add("27  الحبيب مالو ماجا", 26, songItems);
        SongItems.add("28  احلى سنين", 27, songItems);
        SongItems.add("29 مابتقدري", 28, songItems);
        SongItems.add("30  ناعس الاجفان", 29, songItems);
        SongItems.add("31 نريدا", 30, songItems);
        SongItems.add("32 متألقة", 31, songItems);
        SongItems.add("33 مساء الخير", 32, songItems);
        SongItems.add("34 غزال القوز", 33, songItems);
        SongItems.add("35 حال الريدة", 34, songItems);
        SongItems.add("36 يانسمة", 35, songItems);
        SongItems.add("37 وعد اللقيا", 36, songItems);
        SongItems.add("38  ماتشيلي هم", 37, songItems);
        SongItems.add("39 انت كان زعلان", 38, songItems);
        SongItems.add("40  اكتبي لي", 39, songItems);
        SongItems.add("41 مشروق بهمك", 40, songItems);
        SongItems.add("42 قسم منامي", 41, songItems);
        SongItems.add("43  سمحة الصدف", 42, songItems);
        SongItems.add("44 سامع صمتك", 43, songItems);
        SongItems.add("45 خوف الوجع", 44, songItems);
        SongItems.add("46 جيتا تاني", 45, songItems);
        SongItems.add("47 بعد الغياب", 46, songItems);
        SongItems.add("48 بفرح بيها", 47, songItems);
        SongItems.add("49 خداعة", 48, songItems);
        SongItems.add("50 حظو طيب", 49, songItems);
        // The last item is built directly; its index 50 matches the last entry of songFiles.
        songItems.add(new SongItem("51 في بالي", 50));

        new RecyclerView.e_2();
        // List taps bypass controlClick: they change neither shuffle nor repeat, do not count
        // toward interstitials, and start playback through playSong.
        SongAdapter adapter = new SongAdapter(this, songItems, new SongAdapter.SongClickListener() {
            @Override
            public final void onSongClick(SongItem item) {
                songIndex = item.index;
                // An item index beyond 50 would make this lookup throw
                // ArrayIndexOutOfBoundsException.
                currentSong = songFiles[songIndex];
                playSong(currentSong);
                firstTitle.setText(item.title);
                secondTitle.setText(item.title);
            }
        });
        songRecycler.setAdapter(adapter);
        songRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL));

        parentView = findViewById(R.id.parent_view);
        songProgressBar = findViewById(R.id.seek_song_progressbar);
        playButton = findViewById(R.id.btn_play);

        songProgressBar.setProgress(DEFAULT_PROGRESS);
        // A max of 10000 lets the bar express position in hundredths of a percent, the scale
        // updateProgress writes.
        songProgressBar.setMax(10000);

        currentTimeText = findViewById(R.id.tv_song_current_duration);
        totalTimeText = findViewById(R.id.total_duration);

        // Resets to the first song, matching the titles set at the end of onCreate.
        currentSong = songFiles[0];
        songIndex = 0;
        // One player serves the whole activity: playSong resets it instead of creating another,
        // and onDestroy releases it.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));

        // The first file is prepared but not started, so duration and position can be read by
        // updateProgress; any failure, such as a missing asset, only shows a Snackbar.
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = getAssets().openFd(currentSong);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            // The player no longer needs the asset descriptor once setDataSource returns, so it is
            // closed before prepare.
            afd.close();
            // prepare is synchronous, so the duration is known as soon as it returns.
            mediaPlayer.prepare();
            mediaPlayer.getAudioSessionId();
        } catch (Exception e) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_LONG).show();
        }

        // The formatter must exist before updateProgress runs below.
        timeFormatter = new TimeFormatter();
        songProgressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        playButton.setOnClickListener(new PlayButtonListener(this));
        // One call shows position 0 and the total length before anything plays; the ticker is only
        // posted once a song plays.
        updateProgress();

        // The titles are read from songItems at songIndex, so the indices must line up with
        // songFiles.
        firstTitle.setText(songItems.get(songIndex).title);
        secondTitle.setText(songItems.get(songIndex).title);

    }

    /**
     * Reads duration and position from the player, writes both as text and maps the position onto
     * the 0 to 10000 bar; for example 30000 ms into a 120000 ms song gives 30000 / 120000 * 10000
     * = 2500.
     */
    public final void updateProgress() {
        long durationInMillis = mediaPlayer.getDuration();
        long currentDurationInMillis = mediaPlayer.getCurrentPosition();
        String totalDuration = timeFormatter.formatTime(durationInMillis);
        String currentDuration = timeFormatter.formatTime(currentDurationInMillis);
        totalTimeText.setText(totalDuration);
        currentTimeText.setText(currentDuration);
        // The seek bar runs from 0 to 10000
        int progress = (int) ((double) currentDurationInMillis / durationInMillis * 10000.0);
        // With a duration of 0 the double division yields NaN or Infinity, which the int cast
        // turns into 0 or Integer.MAX_VALUE; setProgress then limits the value to the bar's range.
        songProgressBar.setProgress(progress);
    }

    /**
     * Loads the named asset into the shared player and starts it at once; the pause icon, the seek
     * bar reset and the ticker post happen only when every earlier step succeeded, otherwise a
     * Snackbar is shown.
     */
    public final void playSong(String path) {
        try {
            // reset returns the player to its idle state; calling setDataSource on a player that
            // already has a source throws IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = getAssets().openFd(path);
            mediaPlayer.setDataSource(afd.getFileDescriptor(),
                    afd.getStartOffset(),
                    afd.getLength());
            afd.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.getAudioSessionId();
            playButton.setImageResource(R.drawable.ic_pause);
            songProgressBar.setProgress(DEFAULT_PROGRESS);
            songProgressBar.setMax(10000);
            // Starts the 100 ms refresh loop; ProgressTicker re-posts itself only while the player
            // is playing.
            progressHandler.post(progressTicker);
        } catch (Exception e) {
            Snackbar.make(parentView, "Cannot load audio file", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * The callback stores the loaded ad, or null on failure, in the field that
     * showInterstitialIfDue reads.
     */
    public final void loadInterstitial() {
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        MainActivity.this.interstitialAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadError) {
                        MainActivity.this.interstitialAd = null;
                    }
                });
    }

    /**
     * Worked count: calls one to three only raise the counter to 1, 2 and 3; the fourth finds 3 >
     * 2, shows the ad if one is loaded, requests the next and resets to 0. The reset also happens
     * when no ad was loaded, so a missed slot waits another four calls.
     */
    public final void showInterstitialIfDue() {
        if (interstitialCounter > 2) {
            if (interstitialAd != null) {
                interstitialAd.show(this);
                // The next ad is requested right after showing; interstitialAd keeps the shown ad
                // until that load's callback replaces it.
                loadInterstitial();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
            interstitialCounter = 0;
        } else {
            interstitialCounter = interstitialCounter + 1;
        }
    }

    /**
     * Flips a button's highlight, storing the state as a tag keyed by the button's own id: no tag
     * means off, so it becomes "selected", turns yellow and returns true; otherwise the tag is
     * cleared, the tint turns dark orange and false is returned. Callers flip the matching boolean
     * flag alongside, so tag and flag must stay in step.
     */
    public final boolean toggleSelection(ImageButton ib) {
        String selectedTag = (String) ib.getTag(ib.getId());
        if (selectedTag == null) {
            ib.setTag(ib.getId(), "selected");
            ib.setColorFilter(getResources().getColor(R.color.colorYellow), PorterDuff.Mode.SRC_ATOP);
            return true;
        } else {
            ib.setColorFilter(getResources().getColor(R.color.colorDarkOrange), PorterDuff.Mode.SRC_ATOP);
            ib.setTag(ib.getId(), null);
            return false;
        }
    }

    /**
     * Handles next, previous, shuffle and repeat. Every second call also goes through
     * showInterstitialIfDue, so with only control clicks an interstitial is tried on the eighth,
     * sixteenth and so on; clicks on any other id are counted too.
     */
    public void controlClick(View view) {
        // The title views are looked up on each call and stored in fields before the switch uses
        // them.
        firstTitleView = findViewById(R.id.first);
        secondTitleView = findViewById(R.id.second);
        if (clickCounter > 0) {
            showInterstitialIfDue();
            clickCounter = 0;
        } else {
            clickCounter = clickCounter + 1;
        }
        switch (view.getId()) {

            case R.id.btn_next:
                // At the last song next wraps to 0 whatever the flags. Otherwise repeat leaves
                // songIndex unchanged so the same song restarts, shuffle picks any index from 0 to
                // 50 including the current one, and with neither it steps forward one. Example:
                // from 50 next goes to 0, from 7 to 8.
                if (songIndex == songFiles.length - 1) {
                    songIndex = 0;
                } else if (!repeatEnabled) {
                    songIndex = shuffleEnabled ? new Random().nextInt(songFiles.length) : songIndex + 1;
                }
                currentSong = songFiles[songIndex];
                playSong(currentSong);
                firstTitleView.setText(songItems.get(songIndex).title);
                secondTitleView.setText(songItems.get(songIndex).title);
                playSong(currentSong);
                break;
            case R.id.btn_prev:
                // Mirror of next: at 0 prev wraps to 50 regardless of the flags; otherwise repeat
                // restarts the current song, shuffle picks a random index and the default steps
                // back one.
                if (songIndex == 0) {
                    songIndex = songFiles.length - 1;
                } else if (!repeatEnabled) {
                    songIndex = shuffleEnabled ? new Random().nextInt(songFiles.length) : songIndex - 1;
                }
                currentSong = songFiles[songIndex];
                playSong(currentSong);
                firstTitleView.setText(songItems.get(songIndex).title);
                secondTitleView.setText(songItems.get(songIndex).title);
                break;
            // Turning shuffle on also turns repeat off and clears its highlight, so at most one of
            // the two is active; turning shuffle off touches only shuffle.
            case R.id.btn_shuffle:
                if (shuffleEnabled) {
                    shuffleEnabled = false;
                    toggleSelection((ImageButton) view);
                } else {
                    shuffleEnabled = true;
                    ImageButton ibRepeat = findViewById(R.id.btn_repeat);
                    toggleSelection((ImageButton) view);
                    if (repeatEnabled) {
                        toggleSelection(ibRepeat);
                    }
                    repeatEnabled = false;
                }
                break;
            // Same rule as shuffle with the roles swapped: enabling repeat clears shuffle and its
            // highlight.
            case R.id.btn_repeat:
                if (repeatEnabled) {
                    repeatEnabled = false;
                    toggleSelection((ImageButton) view);
                } else {
                    repeatEnabled = true;
                    toggleSelection((ImageButton) view);
                    ImageButton ibShuffle = findViewById(R.id.btn_shuffle);
                    if (shuffleEnabled) {
                        toggleSelection(ibShuffle);
                    }
                    shuffleEnabled = false;
                }
                break;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Any item other than home shows its title in a Snackbar; super is called in both cases
        // and its result returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Snackbar.make(parentView, item.getTitle(), Snackbar.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The ticker is removed before release, because a pending run would call getDuration and
        // isPlaying on a released player and throw IllegalStateException.
        progressHandler.removeCallbacks(progressTicker);
        mediaPlayer.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Back opens an exit confirmation instead of closing the activity, since super is not called.
     * setCancelable(false) stops back presses and outside taps from dismissing the dialog, leaving
     * its cancel and exit buttons as the ways out.
     */
    @Override
    public final void onBackPressed() {
        final Dialog exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.premum);
        TextView txt = exitDialog.findViewById(R.id.titleAppsId);
        Button cancelButton = exitDialog.findViewById(R.id.cancle);
        cancelButton.setOnClickListener(new DismissListener(exitDialog));
        Button exitButton = exitDialog.findViewById(R.id.exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                MainActivity.this.finishAffinity();
                MainActivity.this.finish();
                exitDialog.cancel();
            }
        });
        exitDialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.more:
                showInterstitialIfDue();
                final Dialog moreDialog = new Dialog(MainActivity.this);
                moreDialog.setContentView(R.layout.custompopupads);
                ImageView gotoPrivLuk = moreDialog.findViewById(R.id.privacyluk);
                ImageView shareApp = moreDialog.findViewById(R.id.shareme);
                Button back = moreDialog.findViewById(R.id.back);
                shareApp.setOnClickListener(new ShareClickListener(this));
                gotoPrivLuk.setOnClickListener(new PrivacyClickListener(this));
                // The back button closes this dialog through DismissListener; the share and
                // privacy icons get their own listeners.
                back.setOnClickListener(new DismissListener(moreDialog));
                moreDialog.show();
                break;
            case R.id.rate:
                showInterstitialIfDue();
                final Dialog rateDialog = new Dialog(MainActivity.this);
                rateDialog.setContentView(R.layout.costumpopup_rate);
                TextView closeDialog = rateDialog.findViewById(R.id.txtclose);
                Button okBu = rateDialog.findViewById(R.id.okBu);
                okBu.setOnClickListener(new RateClickListener(this));
                closeDialog.setOnClickListener(new DismissListener(rateDialog));
                rateDialog.show();
                break;
            case R.id.moremusic:
                // The first URI from resources is tried; if no installed app can handle it,
                // ActivityNotFoundException leads to the second URI.
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.marketAccount))));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.urlMarkerAccount))));
                }
                break;
        }
    }

    /**
     * A single instance is shared by playSong's post and onDestroy's removeCallbacks;
     * removeCallbacks matches by instance, so both must use this field.
     */
    public ProgressTicker progressTicker = new ProgressTicker();

    // Refreshes the progress display every 100 ms while the song is playing
    public final class ProgressTicker implements Runnable {
        @Override
        public final void run() {
            // Refreshes once before checking, so the final position is shown even on the pass that
            // ends the loop.
            updateProgress();
            // When playback pauses or ends the loop stops; playing again posts it.
            if (mediaPlayer.isPlaying()) {
                progressHandler.postDelayed(this, 100L);
            }
        }
    }
}
