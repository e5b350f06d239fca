/*
 * Robolectric tests that drive MainActivity through its views and check the state it exposes: song
 * index, current file, player, progress bar, labels, dialogs, started intents and ad logs. launch
 * makes every media source report LENGTH ms and builds a fresh activity before each test. The
 * helpers read a label, click a view by id and return the latest dialog, and pop the next started
 * intent's URI. Time moves only when a test idles the main looper, which runs the posted progress
 * ticks and completion callbacks. The ad and push checks rely on the stub SDK classes, which keep
 * the requests and arguments they receive and log each shown ad under tag "Ads".
 */
package com.rallaria.smahmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ui.TimeFormatter;

/** Each test starts from the app's launch: MyApplication, then MainActivity, songs 185 s long. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * 185000 ms is 3 min 5 s, so the total label reads "3:05".
     */
    static final int LENGTH = 185000;
    static final String MARKET = "market://details?id=com.rallaria.smahmod";
    MainActivity activity;

    @Before
    public void launch() {
        // The provider must be set before setupActivity so that the first song's duration is known
        // when the labels are first filled; the second argument is a zero preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    void idle(long millis) {
        // Advances the main looper's clock by millis and runs every message that falls due in that
        // span, such as the ticker's re-posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Dialog click(int id) {
        activity.findViewById(id).performClick();
        // A click that opens no dialog still returns the last dialog shown, and callers then
        // ignore it.
        return ShadowDialog.getLatestDialog();
    }

    String nextUri() {
        // Each call takes one intent off the queue of started activities, so a test must read
        // intents in the order they were started.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    /** Only the web page's intent finds an app. */
    void onlyWebHandled(String web) {
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
    }

    void assertTitle(String title) {
        assertEquals(title, text(R.id.first));
        assertEquals(title, text(R.id.second));
    }

    @Test
    public void launchShowsFirstSongTimesAndList() {
        assertTitle("1 الأهيف");
        assertEquals("0:00", text(R.id.tv_song_current_duration));
        assertEquals("3:05", text(R.id.total_duration));
        assertEquals(0, activity.songProgressBar.getProgress());
        RecyclerView list = activity.findViewById(R.id.news_rv);
        // The stub RecyclerView adds one bound child per adapter item, so 51 children means 51
        // songs, and index 50 is the last one.
        assertEquals(51, list.getChildCount());
        assertEquals("51 في بالي", ((TextView) list.getChildAt(50).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void tappingARowPlaysThatSong() {
        RecyclerView list = activity.findViewById(R.id.news_rv);
        // Row 5 holds song index 5, file "m (6).mp3", because file names and titles count from 1.
        list.getChildAt(5).performClick();
        assertEquals("m (6).mp3", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTitle("6 تعب الريدة");
    }

    @Test
    public void playPausesAndResumesWhereItStood() {
        click(R.id.btn_play);
        assertEquals(R.drawable.ic_pause, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
        // Playing from 0, 2500 ms of ticks show "0:02", because formatTime drops partial seconds.
        idle(2500);
        assertEquals("0:02", text(R.id.tv_song_current_duration));
        assertTrue(activity.songProgressBar.getProgress() > 0);
        click(R.id.btn_play);
        assertEquals(R.drawable.ic_play, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
        int paused = activity.mediaPlayer.getCurrentPosition();
        idle(3000);
        // While paused, the shadow player's position must stay put even though the clock runs on.
        assertEquals(paused, activity.mediaPlayer.getCurrentPosition());
        click(R.id.btn_play);
        // Resumed at about 2.5 s, one more second reaches about 3.5 s, which the label truncates
        // to "0:03".
        idle(1000);
        assertEquals("0:03", text(R.id.tv_song_current_duration));
    }

    @Test
    public void draggingTheSeekBarMovesPlayback() {
        SeekBar bar = activity.songProgressBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        // Progress runs out of 10000, so 5000 maps to 5000 / 10000.0 * 185000 = 92500 ms, which
        // shows as "1:32".
        bar.setProgress(5000);
        listener.onStopTrackingTouch(bar);
        // idle(0) runs the tick that SeekBarListener posted, so the label updates without any time
        // passing.
        idle(0);
        assertEquals(LENGTH / 2, activity.mediaPlayer.getCurrentPosition());
        assertEquals("1:32", text(R.id.tv_song_current_duration));
    }

    @Test
    public void nextAndPreviousWrapAndRepeatKeepsTheSong() {
        // From index 0, previous wraps round to the last index, 50, and next from 50 wraps back to
        // 0.
        click(R.id.btn_prev);
        assertEquals(50, activity.songIndex);
        assertTitle("51 في بالي");
        click(R.id.btn_next);
        assertEquals(0, activity.songIndex);
        click(R.id.btn_next);
        assertEquals(1, activity.songIndex);
        assertEquals("m (2).mp3", activity.currentSong);
        assertTrue(activity.mediaPlayer.isPlaying());
        // With repeat on, next and then previous leave the index at 1.
        click(R.id.btn_repeat);
        click(R.id.btn_next);
        click(R.id.btn_prev);
        assertEquals(1, activity.songIndex);
    }

    @Test
    public void shuffleAndRepeatAreNeverOnTogether() {
        ImageButton shuffle = activity.findViewById(R.id.btn_shuffle);
        ImageButton repeat = activity.findViewById(R.id.btn_repeat);
        int yellow = activity.getColor(R.color.colorYellow);
        int orange = activity.getColor(R.color.colorDarkOrange);
        click(R.id.btn_shuffle);
        assertTrue(activity.shuffleEnabled);
        // An active mode is tinted yellow, and turning repeat on switches shuffle off and tints it
        // back to dark orange.
        assertEquals(new PorterDuffColorFilter(yellow, PorterDuff.Mode.SRC_ATOP), shuffle.getColorFilter());
        click(R.id.btn_repeat);
        assertTrue(activity.repeatEnabled);
        assertFalse(activity.shuffleEnabled);
        assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.SRC_ATOP), shuffle.getColorFilter());
        assertEquals(new PorterDuffColorFilter(yellow, PorterDuff.Mode.SRC_ATOP), repeat.getColorFilter());
        click(R.id.btn_repeat);
        assertFalse(activity.repeatEnabled);
        assertEquals(new PorterDuffColorFilter(orange, PorterDuff.Mode.SRC_ATOP), repeat.getColorFilter());
    }

    @Test
    public void aSongThatEndsPlaysTheNextWithoutCountingAClick() {
        // Starting 500 ms before the end, one second of idling lets the shadow player complete.
        // The completion listener then moves to index 1, and clickCounter stays 0.
        activity.mediaPlayer.seekTo(LENGTH - 500);
        click(R.id.btn_play);
        idle(1000);
        assertEquals(1, activity.songIndex);
        assertTrue(activity.mediaPlayer.isPlaying());
        assertTitle("2 ياروحي");
        assertEquals(0, activity.clickCounter);
    }

    @Test
    public void titlesSweepAcross() {
        // A paused choreographer draws a frame as the clock moves: the first starts the sweep.
        ShadowChoreographer.setPaused(true);
        // The activity is rebuilt only after the choreographer is paused, so its frames follow the
        // idled clock: the first idle starts the sweep and the second moves it partway.
        activity = Robolectric.setupActivity(MainActivity.class);
        idle(100);
        idle(3750);
        TextView first = activity.findViewById(R.id.first);
        assertTrue(first.getTranslationX() > 0 && first.getTranslationX() < first.getWidth());
        // The second title trails the first by exactly one view width, so the pair slide as one
        // continuous strip.
        assertEquals(first.getTranslationX() - first.getWidth(), activity.findViewById(R.id.second).getTranslationX(), 0.01f);
    }

    @Test
    public void aSongThatCannotLoadShowsAMessage() {
        activity.playSong("missing.mp3");
        assertEquals("Cannot load audio file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatTimeShowsHoursFromOneHourOn() {
        // 3599999 ms is one ms short of an hour, so no hours field shows; 3725000 ms is 1 h 2 min
        // 5 s.
        assertEquals("59:59", new TimeFormatter().formatTime(3599999));
        assertEquals("1:02:05", new TimeFormatter().formatTime(3725000));
    }

    @Test
    public void moreSharesOpensPrivacyAndGoesBack() {
        Dialog dialog = click(R.id.more);
        dialog.findViewById(R.id.shareme).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // Only the suffix is checked, because the prefix comes from the store_page resource.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.rallaria.smahmod"));
        dialog.findViewById(R.id.privacyluk).performClick();
        assertEquals(activity.getString(R.string.privacy_policy), nextUri());
        dialog.findViewById(R.id.back).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndCloses() {
        Dialog dialog = click(R.id.rate);
        dialog.findViewById(R.id.okBu).performClick();
        assertEquals(MARKET, nextUri());
        dialog.findViewById(R.id.txtclose).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateFallsBackToTheWebPage() {
        String web = activity.getString(R.string.store_page) + "com.rallaria.smahmod";
        onlyWebHandled(web);
        click(R.id.rate).findViewById(R.id.okBu).performClick();
        assertEquals(web, nextUri());
    }

    @Test
    public void moreMusicOpensTheAccountOrItsWebPage() {
        click(R.id.moremusic);
        assertEquals(activity.getString(R.string.marketAccount), nextUri());
        // The first click resolved the account URI directly; once only the web URL resolves, the
        // same click falls back to it.
        onlyWebHandled(activity.getString(R.string.urlMarkerAccount));
        click(R.id.moremusic);
        assertEquals(activity.getString(R.string.urlMarkerAccount), nextUri());
    }

    @Test
    public void backAsksBeforeExiting() {
        // Back opens a confirmation dialog instead of finishing; its cancel button only dismisses
        // it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsItemShowsItsTitleAndHomeFinishes() {
        // Any item other than home shows its title as a toast and leaves the activity running.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.more).setTitle("Songs"));
        assertEquals("Songs", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsBannerAppOpenAndEveryFourthInterstitial() {
        assertSame(activity.adRequest, ((AdView) activity.findViewById(R.id.adView)).request);
        // The stub's load answers at once, so an app-open ad is already held when MainActivity
        // starts, and showing it is the first "Ads" log entry.
        assertEquals("shown app-open-placeholder in MainActivity", ShadowLog.getLogsForTag("Ads").get(0).msg);
        InterstitialAd loaded = activity.interstitialAd;
        // Three dialog opens leave the loaded interstitial untouched. The fourth shows it and
        // loads a fresh instance, which is why the reference changes.
        for (int i = 0; i < 3; i++) {
            click(R.id.more).dismiss();
        }
        assertSame(loaded, activity.interstitialAd);
        click(R.id.more);
        assertEquals("shown interstitial-placeholder in MainActivity", ShadowLog.getLogsForTag("Ads").get(1).msg);
        assertNotSame(loaded, activity.interstitialAd);
    }

    @Test
    public void pushStartsWithTheAppId() {
        // The OneSignal stub keeps in static fields the context and app id it was given.
        assertSame(activity, OneSignal.context);
        assertEquals(activity.getString(R.string.ONESIGNAL_APP_ID), OneSignal.appId);
    }
}
