package com.cyremex.startext.features.newcrawler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyremex.startext.R;
import com.cyremex.startext.data.local.CrawlDatabase;
import com.cyremex.startext.data.model.OpeningCrawl;
import com.cyremex.startext.features.home.HomeActivity;
import com.cyremex.startext.features.viewcrawl.PreviewActivity;
import com.cyremex.startext.helpers.FileNameResolver;
import com.cyremex.startext.helpers.Preconditions;

import java.util.List;

/**
 * Form for creating a crawl. The text fields hold what was last read from the inputs. Music is
 * optional, and an empty musicUri means none was chosen.
 */
public class NewCrawlerFragment extends androidx.e.a.d implements NewCrawlerContract.NewCrawlerView, pub.devrel.easypermissions.c_2.a_2 {
    // views
    @BindView
    TextView tvMusic;
    @BindView
    ImageView imgCancelMusic;
    @BindView
    EditText inputOpening;
    @BindView
    EditText inputTitle;
    @BindView
    EditText inputEpisode;
    @BindView
    EditText inputSubtitle;
    @BindView
    EditText inputBody;


    private NewCrawlerContract.NewCrawlerPresenter presenter;
    /**
     * Empty means no music. clearMusic resets both music fields to empty, and preview and save
     * pass musicUri on as it is.
     */
    private String musicUri = "";
    private String musicName = "";
    private String openingSentence = "";
    private String title = "";
    private String episode = "";
    private String subtitle = "";
    private String body = "";

    public static NewCrawlerFragment newInstance() {
        return new NewCrawlerFragment();
    }

    /**
     * Request code 1 must match the check in a(int, int, Intent), or the picked file is ignored.
     */
    private void pickMusicFile() {
        Intent intent = new Intent();
        intent.setType("audio/mpeg");
        // ACTION_OPEN_DOCUMENT only exists from API 19, so older devices fall back to
        // ACTION_GET_CONTENT.
        if (Build.VERSION.SDK_INT < 19) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        // start the music selection
        a(Intent.createChooser(intent, a(R.string.input_music_hint)), 1);
    }

    /**
     * Restores the state from before any pick: no URI, no name, the hint text, and a hidden cancel
     * icon.
     */
    private void clearMusic(View view) {
        musicUri = "";
        musicName = "";
        tvMusic.setText(a(R.string.input_music_hint));
        imgCancelMusic.setVisibility(View.GONE);
    }

    /**
     * Request code 2 ties this permission request to the settings dialog built in b(int, List).
     * Once the permission is held, the picker opens directly.
     */
    private void pickMusicWithPermission(final View view) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!pub.devrel.easypermissions.c_2.a(m(),
                perms)) {
            pub.devrel.easypermissions.c_2.a(m(), a(R.string.rationale_read_external_storage),
                    2, perms);
        } else {
            pickMusicFile();
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.new_crawler_fragment, container, false);
        ButterKnife.a(this, v);
        return v;
    }

    @Override
    public void a(int requestCode, int resultCode, Intent data) {

        // A cancelled pick, a null Intent or a null URI leaves any earlier choice untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    musicUri = uri.toString();
                    // The cancel icon is shown only once a URI has actually been stored.
                    imgCancelMusic.setVisibility(View.VISIBLE);
                    musicName = FileNameResolver.getFileName(k(), uri);
                    tvMusic.setText(musicName);
                }
            }
        }

    }

    @Override
    public void a(int requestCode, List<String> list) {
        // The request code is not checked, so any grant reported here opens the picker.
        pickMusicFile();
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        e(true);
        tvMusic.setOnClickListener(v -> pickMusicWithPermission(v));
        imgCancelMusic.setOnClickListener(v -> clearMusic(v));
        // Every view creation refills the inputs with these default strings, replacing what was
        // typed.
        inputOpening.setText(R.string.input_opening_text);
        inputTitle.setText(R.string.input_title_text);
        inputEpisode.setText(R.string.input_episode_text);
        inputSubtitle.setText(R.string.input_subtitle_text);
        inputBody.setText(R.string.input_text_text);
    }

    @Override
    public void onResult(NewCrawlerContract.NewCrawlerPresenter newCrawlerPresenter) {
        // v() and w() call the presenter without a null check, so this must have run before either
        // of them.
        this.presenter = Preconditions.checkNotNull(newCrawlerPresenter);
    }


    @Override
    public boolean a(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_preview:
                previewCrawl();
                return true;
            case R.id.action_save:
                // The casts assume the host is a HomeActivity. The refresh and interstitial run
                // even when saveCrawl rejected an empty body or failed.
                saveCrawl();
                ((HomeActivity) m()).refreshSavedCrawls();
                ((HomeActivity) m()).showInterstitial();
                return true;
        }
        return false;
    }


    public void previewCrawl() {
        // Only the body is required. Every other field may be empty.
        if (TextUtils.isEmpty(inputBody.getText().toString())) {
            Toast.makeText(m().getBaseContext(), n().getString(R.string.text_null_error), Toast.LENGTH_LONG).show();
        } else {
            openingSentence = inputOpening.getText().toString();
            // Lowercases the title in the default locale and puts each word on its own line, e.g.
            // "New Hope" becomes "new\nhope".
            title = inputTitle.getText().toString().toLowerCase();
            title = title.replaceAll(" ", "\n");
            episode = inputEpisode.getText().toString();
            subtitle = inputSubtitle.getText().toString();
            body = inputBody.getText().toString();

            OpeningCrawl data = new OpeningCrawl();
            data.setOpeningSentence(openingSentence);
            data.setTitle(title);
            data.setEpisode(episode);
            data.setSubtitle(subtitle);
            data.setText(body);
            data.setMusic(musicUri);
            // Preview never sets musicName. Only saveCrawl stores it.
            PreviewActivity.start(m(), data);
        }
    }

    public void saveCrawl() {

        if (TextUtils.isEmpty(inputBody.getText().toString())) {
            Toast.makeText(m().getBaseContext(), n().getString(R.string.text_null_error), Toast.LENGTH_LONG).show();
        } else {
            openingSentence = inputOpening.getText().toString();
            title = inputTitle.getText().toString().toLowerCase();
            title = title.replaceAll(" ", "\n");
            episode = inputEpisode.getText().toString();
            subtitle = inputSubtitle.getText().toString();
            body = inputBody.getText().toString();
            int id;

            OpeningCrawl data = new OpeningCrawl();
            data.setOpeningSentence(openingSentence);
            data.setTitle(title);
            data.setEpisode(episode);
            data.setSubtitle(subtitle);
            data.setText(body);
            data.setMusic(musicUri);
            data.setMusicName(musicName);
            try {
                CrawlDatabase database = CrawlDatabase.getInstance(m());
                // The new id is one past the last stored id, e.g. last id 4 gives 5.
                id = database.getLastId();
                data.setId(1 + id);
                database.insertCrawl(data);
                Toast.makeText(m().getBaseContext(), n().getString(R.string.tab_saved), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // A failed lookup or insert lands here. No saved toast is shown, and the menu
                // handler still returns true.
                c.a.a_2.a(e);
            }
        }
    }

    @Override
    public void b(int requestCode, List<String> list) {
        if (pub.devrel.easypermissions.c_2.a(m(), list)) {
            new pub.devrel.easypermissions.b_2.a_2(m())
                    .b(R.string.rationale_ask_again)
                    .a(R.string.title_settings_dialog)
                    .c(R.string.setting)
                    .d(R.string.cancel)
                    .e(2)
                    .a()
                    .a();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes this fragment as the receiver of the permission outcome for request code 2.
        pub.devrel.easypermissions.c_2.a(requestCode, permissions, grantResults, this);
    }

    @Override
    public void v() {
        super.v();
        // Here super runs before the presenter, while w() calls the presenter first.
        this.presenter.onPositive();

    }

    @Override
    public void w() {
        this.presenter.onNegative();
        super.w();
    }
}
