/*
 * Runs a word-unscramble game for one list of words. onCreate reads the chosen language from the
 * launching intent and splits the shared MainActivity.gameWords text on a worker thread into play
 * words and two meaning lists. It then fills originalWords and scrambledWords on the UI thread and
 * calls startRound. startRound deals the current word's shuffled pieces onto up to twelve buttons,
 * and each tap in onClick appends a piece to typedAnswer; once the last fade ends,
 * checkCompletedWord calls checkAnswer. checkAnswer scores the attempt, plays feedback, may call
 * showMeaning, then advances currentIndex and calls startRound again until the last word; onStop
 * submits the score to a Play Games leaderboard for a signed-in player.
 */
package com.gartevo.nandedcirclejobs;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import app.listeners.ShowButtonTimer;
import app.listeners.GameStartClickListener;
import app.listeners.GameObserver;
import app.listeners.NetworkMonitor;
import app.listeners.WordShuffleAdListener;
import app.listeners.NullAdListener;
import app.listeners.NullAdLoadListener;
import app.listeners.GameAdRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Implements View.OnClickListener so that a single onClick can handle all twelve choice buttons by
 * switching on the view id; all round state lives in the public fields below and is shared by the
 * static helpers, which take the activity as a parameter.
 */
public class WordShuffleGame extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it outlives one activity instance; set from the "lang" extra in onCreate and
     * compared against exactly three values (मराठी, हिंदी, English), which choose the played
     * column, the piece splitting in startRound and the meanings shown.
     */
    public static String language = "";
    /**
     * Comma-joined English play words built by the worker thread; because the field is static it
     * keeps its contents across launches in the same process, so it has to be emptied before the
     * worker starts appending.
     */
    public static String englishWordsData = "";

    /**
     * Shown only during wrong-answer feedback; the delayed runnable in checkAnswer sets it back to
     * GONE before the correct word is revealed.
     */
    public View wrongIcon;
    /**
     * Made visible on a right answer and then animated away with ZoomOutRight; startRound does not
     * change its visibility.
     */
    public View correctIcon;

    /**
     * Both layouts stay INVISIBLE until the worker has built the word lists, so the player never
     * sees an empty board; wordLayout also slides in from the left at the start of every round.
     */
    public LinearLayout wordLayout;
    public LinearLayout choicesLayout;

    /**
     * Visible while the words load; the UI runnable sets it to GONE once the lists are ready.
     */
    public ProgressBar progressBar;
    /**
     * Shows "?" when a round starts, then the pieces typed so far, and after a wrong answer the
     * hyphen-free correct word in green.
     */
    public TextView wordLabel;
    /**
     * Shows "Score: n" and is updated only on a right answer.
     */
    public TextView scoreLabel;

    /**
     * Clicks go to a GameStartClickListener that is given this activity; startRound hides the
     * label and sets its text to "1" each round.
     */
    public TextView hintLabel;

    /**
     * The divider and meaningLabel form the meaning area under the word: both are cleared or
     * hidden by startRound, filled by showMeaning, and zoomed out after a right answer.
     */
    public TextView divider;
    public TextView meaningLabel;

    /**
     * Button n shows piece n-1 of the shuffled word; buttons that receive no piece stay GONE, and
     * a tapped button is disabled and then hidden until the next round.
     */
    public Button choiceButton1;
    public Button choiceButton2;
    public Button choiceButton3;
    public Button choiceButton4;
    public Button choiceButton5;
    public Button choiceButton6;

    /**
     * Declared as MaterialButton, but onClick and startRound treat them exactly like the first six
     * buttons.
     */
    public MaterialButton choiceButton7;
    public MaterialButton choiceButton8;
    public MaterialButton choiceButton9;
    public MaterialButton choiceButton10;
    public MaterialButton choiceButton11;
    public MaterialButton choiceButton12;

    /**
     * Created and loaded in onCreate with the unit id from resources, and given a GameAdRequest
     * tied to this activity as its listener.
     */
    public InterstitialAd interstitialAd;

    public CardView cardView;

    public int signInRequestCode = 9001;

    /**
     * bannerAd loads only when MainActivity.exitAdsEnabled is 1, and bannerAd2 only when
     * MainActivity.filterAdsEnabled is 1.
     */
    public AdView bannerAd;
    public AdView bannerAd2;

    /**
     * Parallel lists indexed by currentIndex with wordCount entries each. originalWords holds the
     * answers with hyphens removed. scrambledWords holds the Marathi or Hindi words with their
     * hyphen piece markers kept, or the English words with their letters swapped.
     */
    public List<String> originalWords = new ArrayList<>();
    public List<String> scrambledWords = new ArrayList<>();

    /**
     * Colon-joined Marathi or Hindi play words with hyphens kept so that startRound can split them
     * into pieces; the trailing colon is trimmed after the loop.
     */
    public String wordsData = "";

    /**
     * Entry k holds the meanings of word k, added in the same shuffled order as the play words;
     * only the two lists for the languages other than the played one are filled.
     */
    public List<String> marathiMeanings = new ArrayList<>();
    public List<String> hindiMeanings = new ArrayList<>();
    public List<String> englishMeanings = new ArrayList<>();

    /**
     * Number of words in this game; checkAnswer starts a new round only while currentIndex + 1 is
     * still below this count.
     */
    public int wordCount = 0;

    /**
     * Position of the word on screen in originalWords, scrambledWords and the meaning lists; it
     * starts at 0 and only checkAnswer increases it.
     */
    public int currentIndex = 0;

    /**
     * Count of right answers; onStop sends it to the leaderboard.
     */
    public int score = 0;

    /**
     * Number of pieces dealt in the current round, set by startRound after shuffling.
     */
    public int expectedLetters = 0;

    /**
     * Increased when a tapped button's fade-out ends, not when it is tapped; checkCompletedWord
     * compares it with expectedLetters.
     */
    public int typedLetters = 0;

    /**
     * Copy of typedAnswer taken at the moment checkAnswer compares it with the answer.
     */
    public String answerSnapshot = "";

    /**
     * Text of the tapped pieces joined in tap order, so tapping the right pieces in the wrong
     * order still fails the comparison.
     */
    public String typedAnswer = "";

    /**
     * While false, both answer paths call showMeaning and wait longer before the next round;
     * startRound sets it back to false.
     */
    public boolean hintUsed = false;

    /**
     * Set true by any piece tap and reset to false by startRound.
     */
    public boolean letterTyped = false;

    // each sound's player is released once it has played
    public final MediaPlayer.OnCompletionListener soundReleaser = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            player.release();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is best-effort: any exception is swallowed so that inflating the
        // layout still runs.
        try {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception ignored) {
        }

        setContentView(R.layout.activity_word_shuffle_game);

        Intent intent = getIntent();
        // The launching intent must carry extras with a "lang" entry, because getExtras() returns
        // null when the intent has no extras at all.
        language = intent.getExtras().getString("lang");

        // Start a fresh English word list for this game
        englishWordsData = "";

        scoreLabel = findViewById(R.id.txtScore);
        progressBar = findViewById(R.id.progressBar2);

        wordLayout = findViewById(R.id.linearLayout3);
        choicesLayout = findViewById(R.id.linearLayout4);

        divider = findViewById(R.id.tvDivider);
        meaningLabel = findViewById(R.id.txtMeaning);

        choiceButton1 = findViewById(R.id.button1);
        choiceButton2 = findViewById(R.id.button2);
        choiceButton3 = findViewById(R.id.button3);
        choiceButton4 = findViewById(R.id.button4);
        choiceButton5 = findViewById(R.id.button5);
        choiceButton6 = findViewById(R.id.button6);
        choiceButton7 = findViewById(R.id.button7);
        choiceButton8 = findViewById(R.id.button8);
        choiceButton9 = findViewById(R.id.button9);
        choiceButton10 = findViewById(R.id.button10);
        choiceButton11 = findViewById(R.id.button11);
        choiceButton12 = findViewById(R.id.button12);

        correctIcon = findViewById(R.id.ic_correct);
        wrongIcon = findViewById(R.id.ic_wrong);

        cardView = findViewById(R.id.cardView);

        hintLabel = findViewById(R.id.textView10);
        wordLabel = findViewById(R.id.txtWord);

        bannerAd = findViewById(R.id.adView);
        bannerAd2 = findViewById(R.id.adView2);

        TextInputLayout textInputLayout = findViewById(R.id.txtNameOrSubject);

        correctIcon.setVisibility(View.GONE);
        wrongIcon.setVisibility(View.GONE);

        // The hint label is hidden at this point and is shown only after loading.
        hintLabel.setOnClickListener(new GameStartClickListener(this));

        // Each banner is initialized and loaded only when its own MainActivity flag equals 1;
        // otherwise no ad request is made for it.
        if (MainActivity.exitAdsEnabled == 1) {
            MobileAds.initialize(this, new WordShuffleAdListener(this));

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            bannerAd.loadAd(adRequest);
        }

        if (MainActivity.filterAdsEnabled == 1) {
            MobileAds.initialize(this, new NullAdListener(this));

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            bannerAd2.loadAd(adRequest);
        }

        // Unlike the banners, the interstitial is initialized and requested on every launch,
        // whatever the flags are.
        MobileAds.initialize(this, new NullAdLoadListener(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new GameAdRequest(this));

        // Keeps the board hidden while parsing runs; the UI runnable reverses these four calls and
        // hides the progress bar.
        cardView.setVisibility(View.INVISIBLE);
        wordLayout.setVisibility(View.INVISIBLE);
        choicesLayout.setVisibility(View.INVISIBLE);
        hintLabel.setVisibility(View.INVISIBLE);

        // Parsing runs off the main thread and writes only strings and lists. All view work is
        // handed to runOnUiThread, because Android views may be touched only from the main thread.
        new Thread() {
            public void run() {
                // Entries are separated by colons and their fields by commas. Index 0 feeds the
                // Marathi list, index 1 the English list and index 2 the Hindi list. For example,
                // the entry "a-b,xy,c-d" in Hindi mode plays "c-d" and stores "ab" as the Marathi
                // meaning and "xy" as the English one.
                String[] data = MainActivity.gameWords.split(":");

                // Arrays.asList is a fixed-size view backed by data, so the shuffle below reorders
                // data itself; toArray(data) then copies that same order back into the array.
                List<String> wordsList = Arrays.asList(data);

                Collections.shuffle(wordsList);

                wordsList.toArray(data);

                for (String w : data) {

                    // Marathi mode plays field 0 and keeps its hyphens in wordsData; hyphens are
                    // removed from the Hindi meaning, while the English field is stored as it is.
                    if (language.equals("मराठी")) {

                        String[] parts = w.split(",");

                        wordsData += (parts[0] + ":");
                        hindiMeanings.add(parts[2].replaceAll("[-]", ""));
                        englishMeanings.add(parts[1]);
                    }

                    // Hindi mode plays field 2 and stores the hyphen-free Marathi field and the
                    // English field as meanings.
                    if (language.equals("हिंदी")) {

                        String[] parts = w.split(",");

                        wordsData += (parts[2] + ":");
                        marathiMeanings.add(parts[0].replaceAll("[-]", ""));
                        englishMeanings.add(parts[1]);
                    }

                    // English mode plays field 1, comma-joined with no hyphen handling, and stores
                    // both Indian-language meanings without hyphens.
                    if (language.equals("English")) {

                        String[] parts = w.split(",");

                        englishWordsData += (parts[1] + ",");
                        marathiMeanings.add(parts[0].replaceAll("[-]", ""));
                        hindiMeanings.add(parts[2].replaceAll("[-]", ""));
                    }
                }

                // Removes the separator left after the final word, so "w1:w2:" becomes "w1:w2" and
                // the later split yields no empty trailing entry.
                if (!language.equals("English")) {

                    wordsData = removeLastChar(wordsData);

                } else {

                    englishWordsData = removeLastChar(englishWordsData);
                }

                // Runs on the main thread: it builds the parallel answer lists, reveals the board
                // and starts round one.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        String[] scrambled;

                        if (!language.equals("English")) {

                            // Each word keeps its hyphens in scrambledWords for splitting into
                            // pieces and loses them in originalWords, which is the answer. For
                            // "ka-ma-l" the pieces are ka, ma and l, and the answer is "kamal".
                            scrambled = wordsData.split(":");

                            wordCount = scrambled.length;

                            for (String s : scrambled) {

                                scrambledWords.add(s);

                                originalWords.add(s.replaceAll("[-]", ""));
                            }

                        } else {

                            // English words carry no piece markers, so the word itself is the
                            // answer and a letter-swapped copy goes into scrambledWords.
                            scrambled = englishWordsData.split(",");

                            wordCount = scrambled.length;

                            for (String word : scrambled) {

                                Log.d("WORD", word);

                                originalWords.add(word);

                                char[] chars = word.toCharArray();

                                Random rand = new Random();

                                // Each position is swapped with a random position, possibly
                                // itself, so "cat" may become "tca" or stay "cat".
                                for (int i = 0; i < chars.length; i++) {

                                    int randIndex = rand.nextInt(chars.length);

                                    char temp = chars[i];

                                    chars[i] = chars[randIndex];

                                    chars[randIndex] = temp;
                                }

                                scrambledWords.add(new String(chars));
                            }
                        }

                        // The board is revealed only here, after both lists have wordCount
                        // entries, so startRound never reads an empty list.
                        cardView.setVisibility(View.VISIBLE);
                        wordLayout.setVisibility(View.VISIBLE);
                        choicesLayout.setVisibility(View.VISIBLE);
                        hintLabel.setVisibility(View.VISIBLE);

                        progressBar.setVisibility(View.GONE);

                        // currentIndex is still 0 at this point, so the first word in shuffled
                        // order is dealt.
                        startRound(WordShuffleGame.this);
                    }
                });
            }

        }.start();

        // The monitor is observed with this activity as the lifecycle owner, and its updates go to
        // a GameObserver built for this activity.
        NetworkMonitor networkMonitor = new NetworkMonitor(this);

        networkMonitor.observe(this, new GameObserver(this));
    }

    /**
     * Returns the string without its final character, so "ab:" gives "ab". Both null and empty
     * input return null, not an empty string.
     */
    public static String removeLastChar(String str) {
        if (str == null) {
            return null;
        } else if (str.length() > 0) {
            return str.substring(0, str.length() - 1);
        } else {
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        Animation fadeOut;

        switch (view.getId()) {

            case R.id.button1:
                letterTyped = true;
                typedAnswer += choiceButton1.getText().toString();
                choiceButton1.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton1.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {

                        // Here the count and the check run before the button is hidden, while the
                        // other cases hide the button first; in both orders the count is increased
                        // before checkCompletedWord reads it.
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                        choiceButton1.setVisibility(View.GONE);
                    }
                });
                break;

            case R.id.button2:
                letterTyped = true;
                typedAnswer += choiceButton2.getText().toString();
                choiceButton2.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton2.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton2.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button3:
                letterTyped = true;
                typedAnswer += choiceButton3.getText().toString();
                choiceButton3.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton3.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton3.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button4:
                letterTyped = true;
                typedAnswer += choiceButton4.getText().toString();
                choiceButton4.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton4.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton4.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button5:
                letterTyped = true;
                typedAnswer += choiceButton5.getText().toString();
                choiceButton5.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton5.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton5.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button6:
                letterTyped = true;
                typedAnswer += choiceButton6.getText().toString();
                choiceButton6.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton6.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton6.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button7:
                letterTyped = true;
                typedAnswer += choiceButton7.getText().toString();
                choiceButton7.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton7.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton7.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button8:
                letterTyped = true;
                typedAnswer += choiceButton8.getText().toString();
                choiceButton8.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton8.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton8.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button9:
                letterTyped = true;
                typedAnswer += choiceButton9.getText().toString();
                choiceButton9.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton9.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton9.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button10:
                letterTyped = true;
                typedAnswer += choiceButton10.getText().toString();
                choiceButton10.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton10.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton10.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button11:
                letterTyped = true;
                typedAnswer += choiceButton11.getText().toString();
                choiceButton11.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton11.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton11.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;

            case R.id.button12:
                letterTyped = true;
                typedAnswer += choiceButton12.getText().toString();
                choiceButton12.setEnabled(false);
                wordLabel.setText(typedAnswer);
                fadeOut =
                        AnimationUtils.loadAnimation(
                                this, R.anim.fade_out);
                choiceButton12.startAnimation(fadeOut);
                fadeOut.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationStart(Animation a) {
                    }

                    public void onAnimationRepeat(Animation a) {
                    }

                    public void onAnimationEnd(Animation a) {
                        choiceButton12.setVisibility(View.GONE);
                        typedLetters++;
                        checkCompletedWord(WordShuffleGame.this);
                    }
                });
                break;
        }
    }

    /**
     * Resets the per-round state and deals the word at currentIndex as shuffled pieces.
     * Non-English words split on "-" from scrambledWords, and English words split into single
     * characters of originalWords. expectedLetters is set to the piece count so that
     * checkCompletedWord can tell when every piece has been tapped.
     */
    public static void startRound(WordShuffleGame game) {

        game.choiceButton1.setEnabled(true);
        game.choiceButton2.setEnabled(true);
        game.choiceButton3.setEnabled(true);
        game.choiceButton4.setEnabled(true);
        game.choiceButton5.setEnabled(true);
        game.choiceButton6.setEnabled(true);
        game.choiceButton7.setEnabled(true);
        game.choiceButton8.setEnabled(true);
        game.choiceButton9.setEnabled(true);
        game.choiceButton10.setEnabled(true);
        game.choiceButton11.setEnabled(true);
        game.choiceButton12.setEnabled(true);

        game.hintUsed = false;

        game.hintLabel.setVisibility(View.INVISIBLE);

        game.letterTyped = false;

        // A new ShowButtonTimer is built with this game, 5000 and 1000, and started at the
        // beginning of every round.
        ShowButtonTimer showButtonTimer = new ShowButtonTimer(game, 5000, 1000);
        showButtonTimer.start();

        // Both counters are zeroed before any piece can be tapped, so typedLetters from the
        // previous word cannot leak into this one.
        game.expectedLetters = 0;
        game.typedLetters = 0;

        // Hides all twelve buttons first, so buttons left over from a longer previous word
        // disappear; only those that receive a piece below are shown again.
        game.choiceButton1.setVisibility(View.GONE);
        game.choiceButton2.setVisibility(View.GONE);
        game.choiceButton3.setVisibility(View.GONE);
        game.choiceButton4.setVisibility(View.GONE);
        game.choiceButton5.setVisibility(View.GONE);
        game.choiceButton6.setVisibility(View.GONE);
        game.choiceButton7.setVisibility(View.GONE);
        game.choiceButton8.setVisibility(View.GONE);
        game.choiceButton9.setVisibility(View.GONE);
        game.choiceButton10.setVisibility(View.GONE);
        game.choiceButton11.setVisibility(View.GONE);
        game.choiceButton12.setVisibility(View.GONE);

        // Restores black because the wrong-answer path turns the label green to show the correct
        // word.
        game.wordLabel.setTextColor(Color.BLACK);

        game.wordLayout.startAnimation(AnimationUtils.loadAnimation(game, R.anim.slide_in_left));

        game.wordLabel.setText("?");
        game.meaningLabel.setText("");
        game.divider.setVisibility(View.INVISIBLE);

        game.typedAnswer = "";
        game.hintLabel.setText("1");

        String[] split;

        if (!language.equals("English")) {

            // Non-English pieces come from the hyphen markers: "ka-ma-l" gives the pieces ka, ma
            // and l.
            split = game.scrambledWords.get(game.currentIndex).split("-");
        } else {

            // split("") yields one string per character; on older Java versions the result also
            // starts with an empty string, which the removeAll call below drops.
            split = game.originalWords.get(game.currentIndex).split("");
        }

        Log.d("OriginalWords", game.originalWords.toString());

        // Copied into an ArrayList because the list from Arrays.asList is fixed-size, and
        // removeAll would throw on it whenever an element has to be removed.
        List<String> wordsList = new ArrayList<>(Arrays.asList(split));

        if (language.equals("English")) {
            try {
                wordsList.removeAll(Arrays.asList("", null));
            } catch (Exception ignored) {
            }
        }

        Log.d("WordsList", wordsList.toString());

        // Shuffles the pieces again, independently of any earlier scrambling, so the button order
        // changes every time a round is dealt.
        Collections.shuffle(wordsList);

        // For "cat" this is 3: three buttons are shown, and the answer is judged after the third
        // fade ends.
        game.expectedLetters = wordsList.size();

        // Piece i goes to button i+1; the twelve checks cover indices 0 to 11.
        for (int i = 0; i < wordsList.size(); i++) {

            if (i == 0) {

                game.choiceButton1.setVisibility(View.VISIBLE);

                game.choiceButton1.setText(wordsList.get(i));
            }

            if (i == 1) {

                game.choiceButton2.setVisibility(View.VISIBLE);

                game.choiceButton2.setText(wordsList.get(i));
            }

            if (i == 2) {

                game.choiceButton3.setVisibility(View.VISIBLE);

                game.choiceButton3.setText(wordsList.get(i));
            }

            if (i == 3) {

                game.choiceButton4.setVisibility(View.VISIBLE);

                game.choiceButton4.setText(wordsList.get(i));
            }

            if (i == 4) {

                game.choiceButton5.setVisibility(View.VISIBLE);

                game.choiceButton5.setText(wordsList.get(i));
            }

            if (i == 5) {

                game.choiceButton6.setVisibility(View.VISIBLE);

                game.choiceButton6.setText(wordsList.get(i));
            }

            if (i == 6) {

                game.choiceButton7.setVisibility(View.VISIBLE);

                game.choiceButton7.setText(wordsList.get(i));
            }

            if (i == 7) {

                game.choiceButton8.setVisibility(View.VISIBLE);

                game.choiceButton8.setText(wordsList.get(i));
            }

            if (i == 8) {

                game.choiceButton9.setVisibility(View.VISIBLE);

                game.choiceButton9.setText(wordsList.get(i));
            }

            if (i == 9) {

                game.choiceButton10.setVisibility(View.VISIBLE);

                game.choiceButton10.setText(wordsList.get(i));
            }

            if (i == 10) {

                game.choiceButton11.setVisibility(View.VISIBLE);

                game.choiceButton11.setText(wordsList.get(i));
            }

            if (i == 11) {

                game.choiceButton12.setVisibility(View.VISIBLE);

                game.choiceButton12.setText(wordsList.get(i));
            }
        }
    }

    /**
     * Runs after each fade-out ends; once typedLetters equals expectedLetters every dealt piece
     * has been used, and the answer is judged.
     */
    public static void checkCompletedWord(WordShuffleGame game) {

        if (game.expectedLetters == game.typedLetters) {

            game.checkAnswer();
        }
    }

    /**
     * Compares the tapped string with the hyphen-free answer at currentIndex. Both branches play a
     * sound and an animation chain, may show meanings, and then call startRound for the next word
     * unless currentIndex is already the last index, in which case the final word stays on screen.
     */
    public final void checkAnswer() {

        answerSnapshot = typedAnswer;

        if (answerSnapshot.equals(originalWords.get(currentIndex))) {

            // Only a right answer changes the score; a wrong answer leaves it unchanged.
            score++;

            correctIcon.setVisibility(View.VISIBLE);

            // Each MediaPlayer is created for this one sound and frees itself through
            // soundReleaser when playback completes.
            MediaPlayer correctSound = MediaPlayer.create(this, R.raw.correct);
            correctSound.setOnCompletionListener(soundReleaser);
            correctSound.start();

            Techniques technique = Techniques.RotateIn;

            // The score label rotates in while its text changes to the new total; this animation
            // is not part of the chain that leads to the next round.
            YoYo.with(technique)
                    .duration(1000)
                    .playOn(scoreLabel);

            scoreLabel.setText("Score: " + score);

            technique = Techniques.FadeInUp;

            // Each step of the chain starts from the end callback of the step before: FadeInUp on
            // correctIcon (1000 ms), ZoomOutRight on correctIcon (1500 ms), optional meanings,
            // then ZoomOutRight on the meaning and divider (2000 ms), then the next round.
            YoYo.with(technique)
                    .duration(1000)
                    .withListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            YoYo.with(Techniques.ZoomOutRight)
                                    .duration(1500)
                                    .withListener(new Animator.AnimatorListener() {

                                        @Override
                                        public void onAnimationStart(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {

                                            // When no hint was used, showMeaning runs and the wait
                                            // grows to 4500 ms so the meanings stay readable;
                                            // after a hint the wait is 100 ms.
                                            int delay = 100;

                                            if (!hintUsed) {

                                                showMeaning(WordShuffleGame.this);

                                                delay = 4500;
                                            }

                                            Handler handler = new Handler(Looper.getMainLooper());

                                            handler.postDelayed(new Runnable() {

                                                @Override
                                                public void run() {

                                                    Techniques technique = Techniques.ZoomOutRight;

                                                    // The meaning and the divider zoom out together, but
                                                    // only the divider's animation has a listener, so
                                                    // its end is what moves the game on.
                                                    YoYo.with(technique)
                                                            .duration(2000)
                                                            .playOn(meaningLabel);

                                                    YoYo.with(technique)
                                                            .duration(2000)
                                                            .withListener(new Animator.AnimatorListener() {

                                                                @Override
                                                                public void onAnimationStart(Animator animation) {

                                                                }

                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {

                                                                    // With wordCount 10, answering at index 9 gives 10
                                                                    // == 10, so currentIndex stays 9 and no new round is
                                                                    // dealt.
                                                                    if (wordCount != currentIndex + 1) {

                                                                        currentIndex += 1;

                                                                        startRound(WordShuffleGame.this);
                                                                    }
                                                                }

                                                                @Override
                                                                public void onAnimationCancel(Animator animation) {

                                                                }

                                                                @Override
                                                                public void onAnimationRepeat(Animator animation) {

                                                                }
                                                            })
                                                            .playOn(divider);
                                                }

                                            }, delay);
                                        }

                                        @Override
                                        public void onAnimationCancel(Animator animation) {

                                        }

                                        @Override
                                        public void onAnimationRepeat(Animator animation) {

                                        }
                                    })
                                    .playOn(correctIcon);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .playOn(correctIcon);

        } else {

            // Wrong answer: Shake on wrongIcon for 1000 ms, a further 1000 ms pause, then the
            // correct word in green, optional meanings, and the next round.
            wrongIcon.setVisibility(View.VISIBLE);

            MediaPlayer wrongSound = MediaPlayer.create(this, R.raw.wrong);
            wrongSound.setOnCompletionListener(soundReleaser);
            wrongSound.start();

            Techniques technique = Techniques.Shake;

            YoYo.with(technique)
                    .duration(1000)
                    .withListener(new Animator.AnimatorListener() {

                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            Handler handler = new Handler(Looper.getMainLooper());

                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {

                                    wrongIcon.setVisibility(View.GONE);

                                    // Replaces the typed attempt with the hyphen-free answer for
                                    // the same index, before currentIndex moves on.
                                    wordLabel.setText(originalWords.get(currentIndex));

                                    divider.setVisibility(View.VISIBLE);

                                    wordLabel.setTextColor(Color.parseColor("#4caf50"));

                                    // The wait is 4000 ms when meanings are shown and 100 ms
                                    // otherwise, after which the game advances exactly as in the
                                    // right-answer path.
                                    int delay = 100;

                                    if (!hintUsed) {

                                        showMeaning(WordShuffleGame.this);

                                        delay = 4000;
                                    }

                                    Handler handler = new Handler(Looper.getMainLooper());

                                    handler.postDelayed(new Runnable() {

                                        @Override
                                        public void run() {

                                            // The same last-word check as the right-answer path:
                                            // at the final index the correct word stays on screen
                                            // and no new round starts.
                                            if (wordCount != currentIndex + 1) {

                                                currentIndex += 1;

                                                startRound(WordShuffleGame.this);
                                            }
                                        }

                                    }, delay);
                                }

                            }, 1000);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    })
                    .playOn(wrongIcon);
        }
    }

    /**
     * Shows the two meanings that are not in the played language for the word at currentIndex,
     * with the divider and label sliding in. It reads the lists at currentIndex, so it has to run
     * before checkAnswer increases the index. If language matches none of the three values, the
     * label keeps the empty text that startRound set.
     */
    public static void showMeaning(WordShuffleGame game) {

        game.divider.setVisibility(View.VISIBLE);

        Techniques technique = Techniques.SlideInLeft;

        YoYo.with(technique)
                .duration(1500)
                .playOn(game.divider);

        if (language.equals("मराठी")) {

            // Marathi play shows the English and then the Hindi meaning; the other two branches
            // follow the same "label: meaning | label: meaning" pattern.
            game.meaningLabel.setText("Eng: " + game.englishMeanings.get(game.currentIndex) + " | " + "हिदी: " + game.hindiMeanings.get(game.currentIndex));
        }

        if (language.equals("हिंदी")) {

            game.meaningLabel.setText("Eng: " + game.englishMeanings.get(game.currentIndex) + " | " + "मराठी: " + game.marathiMeanings.get(game.currentIndex));
        }

        if (language.equals("English")) {

            game.meaningLabel.setText("हिंदी: " + game.hindiMeanings.get(game.currentIndex) + " | " + "मराठी: " + game.marathiMeanings.get(game.currentIndex));
        }

        YoYo.with(technique)
                .duration(1500)
                .playOn(game.meaningLabel);
    }

    @Override
    public void onStop() {

        super.onStop();

        // only a signed-in player has a leaderboard account
        if (GoogleSignIn.getLastSignedInAccount(this) == null) return;
        // Submit the score to the leaderboard
        LeaderboardsClient leaderboardsClient = Games.getLeaderboardsClient(this, GoogleSignIn.getLastSignedInAccount(this));
        // The leaderboard id comes from string resources, so it can change without touching this
        // code.
        String leaderboardId = getString(R.string.leaderboard_id);
        // submitScore takes a long, so the int score is widened here.
        long finalScore = score;
        leaderboardsClient.submitScore(leaderboardId, finalScore);
    }
}
