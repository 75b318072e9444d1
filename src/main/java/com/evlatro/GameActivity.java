/*
 * Runs a memory matching game with tileCount tiles, made from pairCount pairs of images drawn from
 * drawables named by a category prefix and an index. onCreate reads the category and level, picks
 * the card-back theme, loads sounds, finds views and hands itself to listener classes, then calls
 * startNewGame and sets up banner, interstitial and rewarded ads. startNewGame builds a shuffled
 * deck through buildTileDeck and pickUniqueRandom and keys each Tile view's id to an image in the
 * maps. It then shows every face for a preview and posts hideTilesTask to turn the tiles back
 * over. The public fields are the state shared with those listeners, and onBackPressed chooses
 * between closing the pause overlay, an interstitial, finishing, or a quit dialog.
 */
package com.evlatro;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.AppUtils;
import app.ui.BaseActivity;
import app.ui.BannerAdListener;
import app.ui.InterstitialLoadListener;
import app.ui.MainMenuClickListener;
import app.ui.NoOpLongClickListener;
import app.ui.PauseClickListener;
import app.ui.PlayAgainClickListener;
import app.ui.PreviewClickListener;
import app.ui.RateClickListener;
import app.ui.ResetClickListener;
import app.ui.ResumeClickListener;
import app.ui.RewardedAdListener;
import app.ui.SoundToggleListener;
import app.ui.TileClickListener;
import app.ui.dialog.DialogFlags;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mishree.app.picturematch.R;
import com.evlatro.Views.CButtonView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class GameActivity extends BaseActivity {

    /**
     * When true, onBackPressed skips the quit dialog and either shows an interstitial or finishes.
     */
    public Boolean puzzleComplete =false;
    /**
     * Drawable resource ids, each present twice once buildTileDeck has run; entry i is dealt to
     * the view Tile{i}.
     */
    public List<Integer> shuffledTiles= new ArrayList<>();;
    /**
     * Tile view id to its face image; the key set drives both the preview reveal and
     * hideTilesTask.
     */
    public Map<Integer,Drawable> tileDrawables = new HashMap<>();
    /**
     * Tile view id to the drawable resource id it shows, so two tiles carrying the same image hold
     * equal values.
     */
    public Map<Integer,Integer> tileValues = new HashMap<>();
    /**
     * Tile view id to whether it is face up; startNewGame resets every entry to false.
     */
    public Map<Integer,Boolean> tileRevealed = new HashMap<>();
    /**
     * pairCount evaluates to 8 here; tileIds below is sized from tileCount when the object is
     * built, so a later change to tileCount leaves the array its old length.
     */
    public int attemptCount=0, matchedCount=0, tileCount=16, pairCount=16/2;
    //What the tiles are tied to

    public int [] tileIds = new int[tileCount];
    //Sound
    public SoundPool soundPool = null;
    /**
     * Sample ids returned by SoundPool.load in onCreate; they stay 0 until then.
     */
    public int rightSoundId = 0;
    public int wrongSoundId = 0;
    public int popSoundId = 0;
    public int wonSoundId =0;

    //Digital Memory
    public View firstFlippedView = null;
    /**
     * Both flipped-tile references are cleared at the start of every round.
     */
    public View secondFlippedView = null;
    public Handler handler = null;

    /**
     * Loaded from themeDrawableId in startNewGame; flipCard shows it whenever it is given a
     * non-null face.
     */
    public Drawable cardBackDrawable = null;
    public ImageButton resetButton;
    public ImageButton soundToggle;
    public TextView rightWordCounter;
    public TextView wordLivePreview;
    public FrameLayout puzzleCompleteFrame;
    public LinearLayout resumeViewWrapper;
    public Button resumeButton;
    public ImageButton pauseButton;

    /**
     * Replaced in onCreate by the extra_category extra; drawables named this prefix plus 1 to
     * tileCount must exist.
     */
    public String category = "animal_";
    /**
     * Chooses one of theme0 to theme8 in onCreate; any other value keeps theme0.
     */
    public int level = 0;
    public int themeDrawableId = R.drawable.theme0;
    /**
     * True while the pause overlay is up; showPauseMenu sets it and onBackPressed clears it.
     */
    public Boolean resumeVisible = false;
    /**
     * When false, startNewGame attaches no TileClickListener to the tiles.
     */
    public Boolean tilesClickable = true;
    public String tag = GameActivity.class.getSimpleName();
    /**
     * onBackPressed offers an interstitial only while this is false.
     */
    public Boolean adShown = false;

    /**
     * Picks pairCount random images, tops up duplicate picks through pickUniqueRandom, then
     * appends each chosen id twice and shuffles. It appends to shuffledTiles, so that list must be
     * cleared first or the deck grows past tileCount.
     */
    public void buildTileDeck(Resources resources) {
        List<Integer> tempShuffleDeck = new ArrayList<>();
        List<Integer> imageIds = new ArrayList<>();
        //For resource identification
        for(int i =1; i<=tileCount; i++) {
            // getIdentifier returns 0 when no drawable has that name.
            imageIds.add(resources.getIdentifier(category+i, "drawable", getPackageName()));
        }
        List<Integer> positions= new ArrayList<>();
        //pick 8 random items from the master images list
        int entryPosition;
        for (int i = 0; i < pairCount; i++) {
            // getRandomNumber(1, 16) yields 1 to 16 inclusive, so the index ranges 0 to 15.
            entryPosition = getRandomNumber(1, imageIds.size()) - 1;
            // The loop body runs at most once, since the index is added to positions inside it; a
            // repeated index is skipped, so picks 3, 7, 3 give only two images.
            while(!positions.contains(entryPosition)) {
                tempShuffleDeck.add(imageIds.get(entryPosition));
                positions.add(entryPosition);
            }
        }
        // The return value is not needed because the list is filled in place up to pairCount.
        pickUniqueRandom(imageIds,tempShuffleDeck,pairCount);

        List<Integer> deckCopy= new ArrayList<>(tempShuffleDeck);
        tempShuffleDeck.clear();
        tempShuffleDeck.addAll(deckCopy);

        //Add pair to deck
        for(int i =0; i<pairCount; i++) {
            // Each image goes in twice in a row, and the shuffle below scatters the pair across
            // the board.
            shuffledTiles.add(tempShuffleDeck.get(i));
            shuffledTiles.add(tempShuffleDeck.get(i));
        }
        //Randomise the deck
        Collections.shuffle(shuffledTiles);

    }

    /**
     * Kept so the next startNewGame can cancel a preview hide that is still pending.
     */
    public Handler previewHandler = null;
    /**
     * Passing the non-null card back to flipCard turns every tile in tileDrawables face down,
     * ending the preview.
     */
    public Runnable hideTilesTask = new Runnable() {
        @Override
        public void run() {
            Object[] keys = tileDrawables.keySet().toArray();
            View flipView = null;
            for(int i=0; i<keys.length; i++) {
                flipView = findViewById((Integer) keys[i]);
                flipCard(flipView,cardBackDrawable);
            }
            // Hides the compare view that startNewGame made visible for the preview.
            findViewById(R.id.compare).setVisibility(View.GONE);
        }
    };

    /**
     * Resets the round: it clears shared state, builds a new deck, keys each Tile view to an
     * image, wires the tiles, shows all faces and schedules them to hide. Tile views must be named
     * Tile0 up to Tile{tileCount-1}.
     */
    public void startNewGame() {
        firstFlippedView = null;
        secondFlippedView = null;
        tileDrawables.clear();
        tileValues.clear();
        tileRevealed.clear();
        shuffledTiles.clear();

        Resources resources = getResources();
        View flipView = null;
        attemptCount=0;
        buildTileDeck(resources);
        try {
            if (handler != null) {
                handler = null;
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        handler = new Handler();
        cardBackDrawable = resources.getDrawable(themeDrawableId);
        for(int i=0; i<tileCount; i++){
            int tileIdentifier = resources.getIdentifier("Tile"+i, "id", getPackageName());
            // A resource id of 0 from a missing image makes getDrawable throw
            // Resources.NotFoundException.
            Drawable  cardDrawable= resources.getDrawable(shuffledTiles.get(i));
            tileValues.put(tileIdentifier,shuffledTiles.get(i));
            tileRevealed.put(tileIdentifier,false);
            tileDrawables.put(tileIdentifier,cardDrawable);

        }
        Resources resources1=getResources();
        int tileIdentifier;

        for(int i=0; i<tileCount; i++){
            tileIdentifier = resources1.getIdentifier("Tile"+i, "id", getPackageName());
            // Stores ids by board position so later loops can walk the tiles in order.
            tileIds[i]= tileIdentifier;
            ImageButton imgBtn = (ImageButton)findViewById(tileIdentifier);
            imgBtn.setBackgroundResource(themeDrawableId);

            imgBtn.setOnLongClickListener(new NoOpLongClickListener(this));

            if(tilesClickable){
                imgBtn.setOnClickListener(new TileClickListener(this));
            }
        }

        if(!tileRevealed.isEmpty()) {
            for(int i=0; i<tileCount; i++){
                tileIdentifier= tileIds[i];
                if(tileRevealed.get(tileIdentifier)==true) {
                    flipView = findViewById(tileIdentifier);
                    flipCard(flipView, null);
                }
            }
        }
        attemptCount=0;
        matchedCount=0;
        // Passing 0 shows the full 50 attempts remaining.
        updateAttemptsLabel(0);
        updateMatchCountLabel();
        // Shown during the preview and hidden again by hideTilesTask.
        final View compareView = findViewById(R.id.compare);
        compareView.setVisibility(View.VISIBLE);
        Object[] keys = tileDrawables.keySet().toArray();

        // A null face makes flipCard show each tile's own image, so the whole board is visible for
        // the preview.
        for(int i=0; i<keys.length; i++) {
            flipView = findViewById((Integer) keys[i]);
            flipCard(flipView,null);
        }

        // Removes a hide left over from the previous round so it cannot end this preview early.
        if(previewHandler !=null) {
            previewHandler.removeCallbacks(hideTilesTask);
            previewHandler=null;
        }
        previewHandler =new Handler();
        // 1 sec is the unit, 2 sec = 2000ms and 3sec = 3000ms
        previewHandler.postDelayed(hideTilesTask,5000);

    }

    /**
     * Created inside a try in onCreate, so it stays null if that block fails first; callers check
     * it or catch the exception.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shown for 500 ms before an interstitial appears.
     */
    public ProgressDialog loadingDialog;
    /**
     * Requests an ad only when none is loading or loaded, so repeated calls do not stack requests;
     * any exception, including a null ad, is printed and ignored.
     */
    public final void loadInterstitialAd() {
        try {
            if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
                interstitialAd.loadAd(getAdRequest());
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters: an open pause overlay is closed first, a finished puzzle then exits or shows
     * an ad, and only otherwise is the quit dialog shown.
     */
    @Override
    public void onBackPressed(){
        if(resumeVisible){
            resumeVisible = false;
            // Restores the keep-screen-on flag that showPauseMenu cleared.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            resumeViewWrapper.setVisibility(View.GONE);
            return;
        }
        if(puzzleComplete){
            // An interstitial needs a network, a loaded ad and none shown yet; otherwise the
            // activity simply finishes.
            if (AppUtils.isNetworkConnected(this) && interstitialAd!=null && interstitialAd.isLoaded() && adShown==false ) {
                nextAction = 0;
                showInterstitialAd();
                return;
            }
            finish();
            return;
        }

        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        //Message title
        builder.setTitle(getString(R.string.game_back_message_title));
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.game_back_message));
        //If user chooses negative action
        builder.setNegativeButton(getString(R.string.game_back_negative_button),
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //Simply dismiss so nothing happens
                    }
                });

        //If user chooses positive action
        builder.setPositiveButton(getString(R.string.game_back_positive_button),
                new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent is built before the ad check so it exists whether the menu
                        // opens now or after the ad.
                        mainMenuIntent = new Intent(GameActivity.this,DashboardActivity.class);
                        mainMenuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (AppUtils.isNetworkConnected(GameActivity.this) && interstitialAd!=null && interstitialAd.isLoaded() && adShown==false ) {
                            // Marks the main-menu route, unlike the 0 set for a finished puzzle.
                            nextAction = 1;
                            showInterstitialAd();
                            return;
                        }

                        startActivity(mainMenuIntent);
                    }
                });

        builder.create().show();

    }


    /**
     * Set to 0 or 1 in onBackPressed just before showInterstitialAd.
     */
    public int nextAction = 0;
    public RewardedVideoAd rewardedAd;
    /**
     * Loads the rewarded ad unit from resources; a failure is printed and ignored.
     */
    public final void loadRewardedAd() {
        try {
            rewardedAd.loadAd(getString(R.string.reward_ad_unit_id), getAdRequest());
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup order matters: the theme and views must exist before startNewGame uses them, and ads
     * come last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // getStringExtra returns null when the extra is absent.
        category = getIntent().getStringExtra("extra_category");
        level = getIntent().getIntExtra("extra_level", 0);

        switch (level){
            case 0:
                themeDrawableId = R.drawable.theme0;
                break;
            case 1:
                themeDrawableId = R.drawable.theme1;
                break;
            case 2:
                themeDrawableId = R.drawable.theme2;
                break;
            case 3:
                themeDrawableId = R.drawable.theme3;
                break;
            case 4:
                themeDrawableId = R.drawable.theme4;
                break;
            case 5:
                themeDrawableId = R.drawable.theme5;
                break;
            case 6:
                themeDrawableId = R.drawable.theme6;
                break;
            case 7:
                themeDrawableId = R.drawable.theme7;
                break;
            case 8:
                themeDrawableId = R.drawable.theme8;
                break;
        }

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.ads_loading_message));

        // At most three sounds play at once on the music stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

        // load returns at once with a sample id while decoding continues in the background.
        rightSoundId = soundPool.load(this, R.raw.right, 1);
        wrongSoundId = soundPool.load(this, R.raw.wrong, 1);
        popSoundId = soundPool.load(this, R.raw.pop, 1);
        wonSoundId = soundPool.load(this, R.raw.won, 1);
        resetButton = (ImageButton) findViewById(R.id.imgbtn_reset);
        soundToggle = (ImageButton) findViewById(R.id.sound_toggle);
        rightWordCounter = (TextView) findViewById(R.id.right_word_counter);
        wordLivePreview = (TextView) findViewById(R.id.word_live_preview);
        puzzleCompleteFrame = (FrameLayout) findViewById(R.id.frame_puzzle_complete);
        resumeViewWrapper= (LinearLayout) findViewById(R.id.lin_resume_view_wrapper);
        Button playAgainButton = (CButtonView) findViewById(R.id.win_play_again);
        Button mainMenuButton = (CButtonView) findViewById(R.id.win_main_menu);
        // Fills the labels before the first round; startNewGame sets them again.
        updateAttemptsLabel(attemptCount);
        updateMatchCountLabel();

        resumeButton = (Button) findViewById(R.id.resume);
        pauseButton = (ImageButton) findViewById(R.id.pause);

        // Reads the boolean that SoundToggleListener stores; unset, sound is on
        // (DialogFlags.defaultFlag).
        boolean gameSound = AppUtils.getBooleanPreference(this,"KEY_GAME_SOUND",DialogFlags.defaultFlag);

        // Shows the icon for the stored sound state; updateSoundIcon repeats this when the setting
        // changes.
        if(gameSound){
            soundToggle.setImageResource(R.drawable.ic_av_volume_up);
        }
        else{
            soundToggle.setImageResource(R.drawable.ic_av_volume_off);
        }


        // Each listener gets this activity, through whose public fields it works.
        playAgainButton.setOnClickListener(new PlayAgainClickListener(this));

        wordLivePreview.setOnClickListener(new PreviewClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        resumeButton.setOnClickListener(new ResumeClickListener(this));
        mainMenuButton.setOnClickListener(new MainMenuClickListener(this));

        Button rateButton = (CButtonView) findViewById(R.id.win_rate);
        rateButton.setOnClickListener(new RateClickListener(this));

        //Reset Game
        resetButton.setOnClickListener(new ResetClickListener(this));

        soundToggle.setOnClickListener(new SoundToggleListener(this));

        // Starts the first round only after the views, listeners and themeDrawableId are set.
        startNewGame();
        try {
            AppUtils.keepScreenOn(this);
        }catch(Exception e) {
            e.printStackTrace();
        }
        try {
            // The layout and the banner go to BannerAdListener together.
            LinearLayout adLayout=findViewById(R.id.ad_layout);
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bannerAd.setAdSize(AdSize.BANNER);

            // The banner loads only with a network connected; otherwise its container is hidden.
            if (AppUtils.isNetworkConnected(this)) {
                bannerAd.loadAd(getAdRequest());
            } else {
                adLayout.setVisibility(View.GONE);
            }
            bannerAd.setAdListener(new BannerAdListener(this, adLayout));

            // Inside the same try as the banner, so a banner failure leaves the interstitial
            // uncreated.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.int_ad_unit_id));
            interstitialAd.setAdListener(new InterstitialLoadListener(this));

            loadInterstitialAd();
        }catch(Exception e) {
            e.printStackTrace();
        }

        // Set up outside the try, so a failure here is not caught.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        loadRewardedAd();

        rewardedAd.setRewardedVideoAdListener(new RewardedAdListener(this));

    }

    /**
     * Null until onCreate creates it; onDestroy checks for that.
     */
    public AdView bannerAd;



    /**
     * Frees the banner, the rewarded ad and the loaded sound samples before the activity goes.
     */
    @Override
    public void onDestroy(){
        try {
            if (bannerAd != null) {
                bannerAd.destroy();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
        rewardedAd.destroy(this);
        soundPool.release();
        super.onDestroy();
    }

    /**
     * Forwards lifecycle pauses to the rewarded ad.
     */
    @Override
    public void onPause() {
        super.onPause();
        rewardedAd.pause(this);
    }

    /**
     * Forwards lifecycle resumes to the rewarded ad.
     */
    @Override
    public void onResume() {
        super.onResume();
        rewardedAd.resume(this);
    }

    /**
     * Tops tempShuffleDeck up to limit with random entries of positions it lacks, removes
     * duplicates, and recurses until the size equals limit. With 6 entries and limit 8, two of the
     * 10 unused ids are taken. positions must hold at least that many unused entries, or get
     * throws IndexOutOfBoundsException.
     */
    public static List<Integer> pickUniqueRandom(List<Integer> positions, List<Integer> tempShuffleDeck,int limit){

        if(tempShuffleDeck.size() < limit){
            List<Integer> imageIdsToShuffle = new ArrayList<>(positions);
            imageIdsToShuffle.removeAll(tempShuffleDeck);
            int remaining = limit - tempShuffleDeck.size();
            //NOTE:Randomise imageIdsToShuffle after it has been created, then pick out
            Collections.shuffle(imageIdsToShuffle);
            for (int i = 0; i < remaining; i++) {
                tempShuffleDeck.add(imageIdsToShuffle.get(i));
            }

            // A HashSet keeps no order, so the deck comes back reordered; buildTileDeck shuffles
            // later anyway.
            Set<Integer> listToSet = new HashSet<Integer>(tempShuffleDeck);

            List<Integer> withoutDuplicates= new ArrayList<>(listToSet);

            tempShuffleDeck.clear();
            tempShuffleDeck.addAll(withoutDuplicates);

            // Duplicates can only appear if positions repeats a value, such as several 0 ids; the
            // recursion then fetches replacements.
            if(tempShuffleDeck.size()!=limit){
                pickUniqueRandom(positions,tempShuffleDeck,limit);
            }

        }
        return tempShuffleDeck;
    }



    /**
     * Shows the loading dialog, then after 500 ms dismisses it and shows the ad; when no ad is
     * loaded it only requests one.
     */
    public final void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded() ) {
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        interstitialAd.show();
                    }
                }, 500);
            } else {
                loadInterstitialAd();
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by the quit dialog's positive button; null before that.
     */
    public Intent mainMenuIntent =null;

    /**
     * Shows attempts left out of 50: 12 attempts gives "38 \ 50", since the Java literal is one
     * backslash. At 50 or more it shows the watch_ads text instead.
     */
    public void updateAttemptsLabel(int updatedAttempt) {
        if(updatedAttempt>=50) {
            wordLivePreview.setText(R.string.watch_ads);
        }else{
            wordLivePreview.setText((50-updatedAttempt) + " \\ " + 50);
        }
	}

    /**
     * Shows matches out of pairCount, such as "3 \ 8".
     */
    public void updateMatchCountLabel() {
        rightWordCounter.setText(matchedCount +" \\ "+pairCount);
	}

    /**
     * Loads four animators, all targeting the same view, and starts them together.
     */
    public void flipAnimations(View view) {
        //Animations for game feedback
        Animator cardFlipOutLeft = AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_in);
        Animator cardFlipInLeft = AnimatorInflater.loadAnimator(this, R.animator.card_flip_left_out);
        Animator cardFlipOutRight = AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_in);
        Animator cardFlipInRight = AnimatorInflater.loadAnimator(this, R.animator.card_flip_right_out);
        cardFlipOutLeft.setTarget(view);
        cardFlipInLeft.setTarget(view);
        cardFlipOutRight.setTarget(view);
        cardFlipInRight.setTarget(view);
        cardFlipOutLeft.start();
        cardFlipInLeft.start();
        cardFlipOutRight.start();
        cardFlipInRight.start();
    }


    /**
     * A null cardFace shows this tile's image from tileDrawables; any non-null value shows
     * cardBackDrawable, not the value passed. An id missing from tileDrawables leaves no
     * background.
     */
    public void flipCard(View cardView, Drawable cardFace){
        System.gc();
        int id= cardView.getId();
        if(cardFace ==null) {
            cardFace = tileDrawables.get(id);
            cardView.setBackground(null);
            cardView.setBackground(cardFace);

            if (cardFace != null) {
                cardView.invalidateDrawable(cardFace);
            }
            cardView.setBackground(cardFace);

            cardView.invalidate();
            System.gc();
        }else{
            cardView.setBackground(null);
            cardView.setBackground(cardBackDrawable);
            cardView.invalidateDrawable(cardBackDrawable);
            cardView.invalidate();

        }
     }

    /**
     * Inclusive at both ends: min 1 and max 16 gives nextInt(16) + 1, so 1 to 16.
     */
    private int getRandomNumber(int min,int max) {
        return (new Random()).nextInt((max - min) + 1) + min;
    }

    /**
     * Reads the same preference key as onCreate and updates the icon to match.
     */
    public final void updateSoundIcon(){
        boolean gameSound = AppUtils.getBooleanPreference(this,"KEY_GAME_SOUND",DialogFlags.defaultFlag);
        if(gameSound){
            soundToggle.setImageResource(R.drawable.ic_av_volume_up);
        }
        else{
            soundToggle.setImageResource(R.drawable.ic_av_volume_off);
        }
    }

    public static void refreshSoundToggle(GameActivity gameActivity){
        gameActivity.updateSoundIcon();
    }

    /**
     * Marks the overlay visible and lets the screen sleep; onBackPressed undoes both. The overlay
     * is shown even if the flag step throws.
     */
    public static void showPauseMenu(GameActivity gameActivity){
        try {
            gameActivity.resumeVisible = true;
            gameActivity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }catch(Exception e) {
            e.printStackTrace();
        }
        gameActivity.resumeViewWrapper.setVisibility(View.VISIBLE);
    }

}
