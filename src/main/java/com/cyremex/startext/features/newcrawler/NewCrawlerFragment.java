/*
 * Lets the user write an opening crawl in five text fields, optionally attach an MP3 file, and
 * then preview or store it. Tapping the music label goes through an EasyPermissions read-storage
 * check to the system file picker. onActivityResult then keeps the chosen URI and display name in
 * fields that preview and save read later. The preview and save menu items each copy the current
 * inputs into a new OpeningCrawl, and either proceeds only when the body is non-empty. The
 * presenter arrives through onResult and is called on resume and pause.
 */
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

import androidx.fragment.app.Fragment;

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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import timber.log.Timber;

public class NewCrawlerFragment extends Fragment implements NewCrawlerContract.NewCrawlerView, EasyPermissions.PermissionCallbacks {
    // views
    @BindView(R.id.tv_music)
    TextView tvMusic;
    @BindView(R.id.img_cancel_music)
    ImageView imgCancelMusic;
    @BindView(R.id.input_opening)
    EditText inputOpening;
    @BindView(R.id.input_title)
    EditText inputTitle;
    @BindView(R.id.input_episode)
    EditText inputEpisode;
    @BindView(R.id.input_subtitle)
    EditText inputSubtitle;
    @BindView(R.id.input_body)
    EditText inputBody;


    private NewCrawlerContract.NewCrawlerPresenter presenter;
    /**
     * Both stay empty until a file is picked and are emptied again by clearMusic; previewCrawl and
     * saveCrawl pass whatever they hold at that moment.
     */
    private String musicUri = "";
    private String musicName = "";
    /**
     * Overwritten from the inputs on every preview or save, so they mirror only the last one.
     */
    private String openingSentence = "";
    private String title = "";
    private String episode = "";
    private String subtitle = "";
    private String body = "";

    public static NewCrawlerFragment newInstance() {
        return new NewCrawlerFragment();
    }

    /**
     * Request code 1 must match the check in onActivityResult, or the picked file is ignored.
     */
    private void pickMusicFile() {
        Intent intent = new Intent();
        intent.setType("audio/mpeg");
        // Below KitKat only ACTION_GET_CONTENT is available; from KitKat on, ACTION_OPEN_DOCUMENT
        // with CATEGORY_OPENABLE returns a document URI whose read grant onActivityResult may make
        // persistent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        // start the music selection
        startActivityForResult(Intent.createChooser(intent, getString(R.string.input_music_hint)), 1);
    }

    /**
     * Puts back the hint text and hides the cancel icon, the same display as before any pick.
     */
    private void clearMusic(View view) {
        musicUri = "";
        musicName = "";
        tvMusic.setText(getString(R.string.input_music_hint));
        imgCancelMusic.setVisibility(View.GONE);
    }

    /**
     * Request code 2 ties this permission request to the settings dialog built in onPermissionsDenied.
     * Once the permission is held, the picker opens directly.
     */
    private void pickMusicWithPermission(final View view) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // When the permission is missing, the answer comes back through
        // onRequestPermissionsResult, which passes it to EasyPermissions and so on to
        // onPermissionsGranted or onPermissionsDenied.
        if (!EasyPermissions.hasPermissions(getActivity(),
                perms)) {
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.rationale_read_external_storage),
                    2, perms);
        } else {
            pickMusicFile();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.new_crawler_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code, a cancelled picker, or a result without a URI leaves the current
        // music unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Keeps the picked document readable after a restart, where the picker
                    // granted that.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && (data.getFlags() & Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION) != 0) {
                        getContext().getContentResolver().takePersistableUriPermission(uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    musicUri = uri.toString();
                    // The cancel icon shows only while a file is chosen, and the label switches
                    // from the hint to the resolved file name.
                    imgCancelMusic.setVisibility(View.VISIBLE);
                    musicName = FileNameResolver.getFileName(getContext(), uri);
                    tvMusic.setText(musicName);
                }
            }
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The request code is not checked; the only request this fragment makes uses code 2, so
        // any grant opens the picker.
        pickMusicFile();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without this, the preview and save menu items would not reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        // Runs after onCreateView, so the bound views exist; listeners and default texts are set
        // again whenever the view is recreated.
        tvMusic.setOnClickListener(v -> pickMusicWithPermission(v));
        imgCancelMusic.setOnClickListener(v -> clearMusic(v));
        inputOpening.setText(R.string.input_opening_text);
        inputTitle.setText(R.string.input_title_text);
        inputEpisode.setText(R.string.input_episode_text);
        inputSubtitle.setText(R.string.input_subtitle_text);
        inputBody.setText(R.string.input_text_text);
    }

    @Override
    public void onResult(NewCrawlerContract.NewCrawlerPresenter newCrawlerPresenter) {
        // onResume() and onPause() call the presenter without a null check, so this must have run
        // before either of them.
        this.presenter = Preconditions.checkNotNull(newCrawlerPresenter);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both handled items return true; any other id returns false so that other handlers
            // can take it.
            case R.id.action_preview:
                previewCrawl();
                return true;
            case R.id.action_save:
                // refreshSavedCrawls and showInterstitial run after saveCrawl however it ended,
                // including after the empty-body toast or a logged failure, and the cast requires
                // the host to be HomeActivity.
                saveCrawl();
                ((HomeActivity) getActivity()).refreshSavedCrawls();
                ((HomeActivity) getActivity()).showInterstitial();
                return true;
        }
        return false;
    }


    public void previewCrawl() {
        // Only the body must be non-empty; the other four inputs and the music may be empty.
        if (TextUtils.isEmpty(inputBody.getText().toString())) {
            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.text_null_error), Toast.LENGTH_LONG).show();
        } else {
            openingSentence = inputOpening.getText().toString();
            // The title is lowercased and each single space becomes a line break, so "Star Wars"
            // becomes "star" and "wars" on two lines, and two spaces in a row leave an empty line
            // between the words.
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
            // The preview carries the music URI but not the music name, which only saveCrawl
            // stores.
            data.setMusic(musicUri);
            PreviewActivity.start(getActivity(), data);
        }
    }

    /**
     * Uses the same validation and field copying as previewCrawl, including the title change; only
     * the music name and the id are added.
     */
    public void saveCrawl() {

        if (TextUtils.isEmpty(inputBody.getText().toString())) {
            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.text_null_error), Toast.LENGTH_LONG).show();
        } else {
            openingSentence = inputOpening.getText().toString();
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
            data.setMusicName(musicName);
            try {
                CrawlDatabase database = CrawlDatabase.getInstance(getActivity());
                // The new id is one above the database's last id; for example, a last id of 7
                // gives the new crawl id 8.
                data.setId(1 + database.getLastId());
                database.insertCrawl(data);
                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.tab_saved), Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial shows the settings dialog; an ordinary denial does nothing, and
        // the next tap on the music label asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), list)) {
            new AppSettingsDialog.Builder(getActivity())
                    .setRationale(R.string.rationale_ask_again)
                    .setTitle(R.string.title_settings_dialog)
                    .setPositiveButton(R.string.setting)
                    .setNegativeButton(R.string.cancel)
                    .setRequestCode(2)
                    .build()
                    .show();

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions matches the result to this fragment and calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Here super runs before the presenter, while onPause() calls the presenter first.
        this.presenter.onPositive();

    }

    @Override
    public void onPause() {
        this.presenter.onNegative();
        super.onPause();
    }
}
