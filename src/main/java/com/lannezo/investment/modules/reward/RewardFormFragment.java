/*
 * Hosts the reward submission form: a project name, four single-choice grids (due diligence,
 * domain, city, round), three collapsible text sections, a photo grid and an organization grid.
 * The package's small listener classes hold this fragment and read or write its package-private
 * view fields directly, so initViews must have set those fields before any listener fires.
 * collectDraftBean turns the on-screen state into a RewardInfo, which submit sends through
 * ApiClient.addDeliver and saveDraft stores as a Draft row. onActivityResult appends picked
 * photos, replaces the organization list, or loads a draft after resetForm.
 */
package com.lannezo.investment.modules.reward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannezo.investment.R;
import com.lannezo.investment.abs.ApiClient;
import com.lannezo.investment.abs.ApiConfig;
import com.lannezo.investment.abs.App;
import com.lannezo.investment.abs.BaseActivity;
import com.lannezo.investment.modules.reward.adapter.CityAdapter;
import com.lannezo.investment.modules.reward.adapter.FieldAdapter;
import com.lannezo.investment.modules.reward.adapter.YesNoAdapter;
import com.lannezo.investment.modules.reward.bean.Identity;
import com.lannezo.investment.modules.reward.bean.RewardInfo;
import com.lannezo.investment.modules.reward.bean.RewardRecord;
import com.lannezo.investment.modules.reward.widget.LocalPhotoGridView;
import com.lannezo.investment.modules.reward.widget.OrgGridView;
import com.lannezo.investment.utils.widget.CustomEditText;
import com.beltador.common.database.Draft;
import com.beltador.common.store.DatabaseManager;
import com.beltador.common.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class RewardFormFragment extends Fragment {

    /**
     * Inflated once and kept across onCreateView calls; non-null means initViews has already run.
     */
    View contentView;
    /**
     * Private and assigned only here, so every bean built by collectDraftBean carries ANONYMOUS.
     */
    private Identity anonymity = Identity.ANONYMOUS;

    /**
     * Host activity, set at the start of initViews; listeners use it for toasts, loading, messages
     * and startActivityForResult.
     */
    BaseActivity context;

    /**
     * True after setOrganization got a non-null record. The record is then pinned into
     * organizations and the collection chooser section is hidden.
     */
    boolean hasCollection = false;
    private RewardRecord collection;

    EditText nameInput;
    CheckBox dueDiligenceSwitch;
    CheckBox domainSwitch;
    CheckBox citySwitch;
    CheckBox roundSwitch;
    CheckBox reasonSwitch;
    CheckBox teamIntroSwitch;
    CheckBox productProgressSwitch;
    CustomEditText reasonInput;
    CustomEditText teamIntroInput;
    CustomEditText productProgressInput;
    TextView reasonStatus;
    TextView teamIntroStatus;
    TextView productProgressStatus;
    LocalPhotoGridView photoGridView;
    OrgGridView collectionGridView;
    GridView domainGridView;
    GridView dueDiligenceGridView;
    GridView cityGridView;
    GridView roundGridView;
    TextView dueDiligenceResult;
    TextView domainResult;
    TextView cityResult;
    TextView roundResult;

    /**
     * Keys of uploaded photos, appended by QiniuUploadHandler and sent as bean.images. It starts
     * null and resetForm sets it back to null.
     */
    JSONArray qiniuKeys;
    /**
     * Picked image path strings. Null means none picked, and both PhotoItemClickListener and
     * SubmitClickListener treat null like an empty list.
     */
    List selectedPhotos;
    /**
     * RewardRecord entries whose capitalId values become bean.files, in list order.
     */
    List organizations = new ArrayList();

    /**
     * Sets context first because the init methods pass it to adapters and grids.
     */
    private void initViews() {
        context = (BaseActivity) getActivity();
        // onCreateView calls initViews only on first inflation, so the preset record is added
        // once.
        if (hasCollection) {
            organizations.add(collection);
        }

        nameInput = (EditText) contentView.findViewById(R.id.id_project_name);
        initChoiceGrids();
        initTextFields();
        initPhotoGrids();

        View submitButton = contentView.findViewById(R.id.id_submit_button);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        // With a preset record, the user cannot choose other organizations, which is also why
        // SubmitClickListener skips its organization check.
        if (hasCollection) {
            View collectionSection = contentView.findViewById(R.id.id_choose_collection_section);
            collectionSection.setVisibility(View.GONE);
        }
    }

    /**
     * Wires each choice grid the same way: a result label, a grid with its adapter, an item
     * listener that writes the label and toggles the checkbox, a checkbox change listener, and a
     * row click listener that flips the checkbox.
     */
    private void initChoiceGrids() {
        domainResult = (TextView) contentView.findViewById(R.id.id_domain_title);
        domainGridView = (GridView) contentView.findViewById(R.id.id_domain_grid);
        FieldAdapter domainAdapter = new FieldAdapter(context);
        domainGridView.setAdapter(domainAdapter);
        domainGridView.setOnItemClickListener(new DomainItemClickListener(this, domainAdapter));
        domainSwitch = (CheckBox) contentView.findViewById(R.id.id_domain_checkbox);
        domainSwitch.setOnCheckedChangeListener(new DomainGridVisibilityListener(this));
        contentView.findViewById(R.id.id_domain_row).setOnClickListener(new DomainToggleClickListener(this));

        dueDiligenceResult = (TextView) contentView.findViewById(R.id.id_due_diligence_title);
        dueDiligenceGridView = (GridView) contentView.findViewById(R.id.id_due_diligence_grid);
        // YesNoAdapter also maps a checked position to a choice in collectDraftBean.
        YesNoAdapter ynAdapter = new YesNoAdapter();
        dueDiligenceGridView.setAdapter(ynAdapter);
        dueDiligenceGridView.setOnItemClickListener(new DueDiligenceItemClickListener(this, ynAdapter));
        dueDiligenceSwitch = (CheckBox) contentView.findViewById(R.id.id_due_diligence_checkbox);
        dueDiligenceSwitch.setOnCheckedChangeListener(new DueDiligenceGridVisibilityListener(this));
        contentView.findViewById(R.id.id_due_diligence_row).setOnClickListener(new DueDiligenceToggleClickListener(this));

        cityResult = (TextView) contentView.findViewById(R.id.id_city_title);
        cityGridView = (GridView) contentView.findViewById(R.id.id_city_grid);
        CityAdapter cityAdapter = new CityAdapter(ApiConfig.cities);
        cityGridView.setAdapter(cityAdapter);
        cityGridView.setOnItemClickListener(new CityItemClickListener(this, cityAdapter));
        citySwitch = (CheckBox) contentView.findViewById(R.id.id_city_checkbox);
        citySwitch.setOnCheckedChangeListener(new CityGridVisibilityListener(this));
        // CityToggleClickListener flips citySwitch, so a click on the city row toggles the city
        // checkbox.
        contentView.findViewById(R.id.id_city_row).setOnClickListener(new CityToggleClickListener(this));

        roundResult = (TextView) contentView.findViewById(R.id.id_round_title);
        roundGridView = (GridView) contentView.findViewById(R.id.id_round_grid);
        // Rounds reuse CityAdapter over ApiConfig.rounds, so RoundItemClickListener and draft
        // loading read round labels through getCity.
        CityAdapter roundAdapter = new CityAdapter(ApiConfig.rounds);
        roundGridView.setAdapter(roundAdapter);
        roundGridView.setOnItemClickListener(new RoundItemClickListener(this, roundAdapter));
        roundSwitch = (CheckBox) contentView.findViewById(R.id.id_round_checkbox);
        roundSwitch.setOnCheckedChangeListener(new RoundGridVisibilityListener(this));
        contentView.findViewById(R.id.id_round_row).setOnClickListener(new RoundToggleClickListener(this));
    }

    /**
     * Status labels are looked up before the checked listeners are attached, because those
     * listeners write to them.
     */
    private void initTextFields() {
        reasonStatus = (TextView) contentView.findViewById(R.id.id_recommend_reason_status);
        teamIntroStatus = (TextView) contentView.findViewById(R.id.id_team_intro_status);
        productProgressStatus = (TextView) contentView.findViewById(R.id.id_product_status);

        reasonInput = (CustomEditText) contentView.findViewById(R.id.id_recommend_reason_input);
        reasonInput.setLimitLength(false);
        reasonSwitch = (CheckBox) contentView.findViewById(R.id.id_recommend_reason_switch);
        reasonSwitch.setOnCheckedChangeListener(new ReasonCheckedListener(this));
        contentView.findViewById(R.id.id_recommend_reason_row).setOnClickListener(new ReasonToggleClickListener(this));

        teamIntroInput = (CustomEditText) contentView.findViewById(R.id.id_team_intro_input);
        teamIntroInput.setLimitLength(false);
        teamIntroSwitch = (CheckBox) contentView.findViewById(R.id.id_team_intro_switch);
        teamIntroSwitch.setOnCheckedChangeListener(new TeamCheckedListener(this));
        contentView.findViewById(R.id.id_team_intro_row).setOnClickListener(new TeamToggleClickListener(this));

        productProgressInput = (CustomEditText) contentView.findViewById(R.id.id_product_input);
        productProgressInput.setLimitLength(false);
        productProgressSwitch = (CheckBox) contentView.findViewById(R.id.id_product_switch);
        productProgressSwitch.setOnCheckedChangeListener(new ProgressCheckedListener(this));
        contentView.findViewById(R.id.id_product_row).setOnClickListener(new ProgressToggleClickListener(this));
    }

    /**
     * Fills the local photo grid and the organization grid and attaches their item click
     * listeners.
     */
    private void initPhotoGrids() {
        photoGridView = (LocalPhotoGridView) contentView.findViewById(R.id.id_project_image_grid);
        // The cell size is 100 dp converted to pixels for the current screen density.
        photoGridView.configure(context, 5, DisplayUtil.dp2px(context, 100.0F));
        // Starts empty; resetForm clears the grid the same way.
        photoGridView.setPhotos(null);
        photoGridView.setOnItemClickListener(new PhotoItemClickListener(this));

        collectionGridView = (OrgGridView) contentView.findViewById(R.id.id_collection_grid);
        List collections = new ArrayList();
        if (hasCollection)
            collections.add(collection);
        // The second argument is true only when no record is preset, and resetForm and
        // onActivityResult pass it the same way.
        collectionGridView.setItems(collections, !hasCollection);
        collectionGridView.setOnItemClickListener(new OrgItemClickListener(this));
    }

    /**
     * Reads every value straight from the views at call time. Domain, city and round come from the
     * result labels, not from grid positions. Due diligence is the exception: its checked position
     * is mapped through YesNoAdapter.getChoice. painSpot takes the product progress text.
     * bean.images is the qiniuKeys reference itself, so it is null when nothing was uploaded.
     */
    private RewardInfo collectDraftBean() {
        RewardInfo bean = new RewardInfo();
        bean.identity = anonymity;
        YesNoAdapter ynAdapter = (YesNoAdapter) dueDiligenceGridView.getAdapter();
        bean.dueDiligence = ynAdapter.getChoice(dueDiligenceGridView.getCheckedItemPosition());
        bean.field = domainResult.getText().toString();
        bean.title = nameInput.getText().toString();
        bean.images = qiniuKeys;
        bean.files = new JSONArray();
        bean.city = cityResult.getText().toString();
        bean.round = roundResult.getText().toString();
        bean.reason = reasonInput.getText().toString();
        bean.painSpot = productProgressInput.getText().toString();
        bean.team = teamIntroInput.getText().toString();
        // Every element must be a RewardRecord, since each one is cast before its capitalId is
        // read.
        for (int i = 0; i < organizations.size(); i++) {
            RewardRecord item = (RewardRecord) organizations.get(i);
            bean.files.put(item.capitalId);
        }

        return bean;
    }

    /**
     * Runs directly when there are no photos, or from QiniuUploadHandler after the last upload, so
     * by then qiniuKeys holds every key.
     */
    final void submit() {
        ApiClient.addDeliver(collectDraftBean(), new SubmitResponseCallback(this));
    }

    /**
     * Stores the bean's JSON keyed by the current token as account id, stamped with the current
     * time in epoch milliseconds, then shows a toast.
     */
    final void saveDraft() {
        RewardInfo bean = collectDraftBean();
        Draft draft = new Draft();
        draft.setContent(bean.toJson());
        draft.setAccountId(App.getInstance().getToken());
        draft.setDate(System.currentTimeMillis());
        DatabaseManager.getInstance().getDatabase().getDraftDao().insert(draft);
        context.showToast("已保存草稿");
    }

    /**
     * Clears each grid's checked item and notifies its adapter so the cells redraw as unchecked.
     */
    final void resetForm() {
        dueDiligenceGridView.clearChoices();
        ((YesNoAdapter)dueDiligenceGridView.getAdapter()).notifyDataSetChanged();
        domainGridView.clearChoices();
        ((FieldAdapter)domainGridView.getAdapter()).notifyDataSetChanged();
        cityGridView.clearChoices();
        ((CityAdapter)cityGridView.getAdapter()).notifyDataSetChanged();
        roundGridView.clearChoices();
        ((CityAdapter)roundGridView.getAdapter()).notifyDataSetChanged();

        nameInput.setText("");
        productProgressInput.setText("");
        teamIntroInput.setText("");
        reasonInput.setText("");
        dueDiligenceResult.setText("");
        domainResult.setText("");
        cityResult.setText("");
        roundResult.setText("");

        // Each setChecked(true) that changes a switch fires its listener; for the round grid,
        // RoundGridVisibilityListener then hides the grid.
        dueDiligenceSwitch.setChecked(true);
        domainSwitch.setChecked(true);
        citySwitch.setChecked(true);
        roundSwitch.setChecked(true);

        // The save-draft checkbox, which SubmitClickListener reads, is turned back on.
        CheckBox mergeSwitch = (CheckBox) contentView.findViewById(R.id.id_merge_switch);
        mergeSwitch.setChecked(true);

        // Photos and upload keys are both dropped, so the next submit starts with neither.
        selectedPhotos = null;
        qiniuKeys = null;
        photoGridView.setPhotos(null);

        // Puts back the preset record, if any, as initViews did.
        organizations.clear();
        if (hasCollection)
            organizations.add(collection);

        collectionGridView.setItems(organizations, !hasCollection);
    }

    /**
     * The view setup reads these fields only on first creation; later calls still affect resetForm
     * and the draft field check.
     */
    public void setOrganization(RewardRecord collection) {
        this.collection = collection;
        this.hasCollection = collection != null;
    }

    /**
     * Acts only on RESULT_OK and the three known request codes; every call still reaches super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                // New picks are appended, so picker runs accumulate; e.g. 2 held plus 3 picked
                // gives 5, and the picker cap of 9 minus held keeps the total at most 9.
                ArrayList photos = data.getStringArrayListExtra("select_result");
                if (photos != null) {
                    if (selectedPhotos == null)
                        selectedPhotos = new ArrayList();
                    selectedPhotos.addAll(photos);
                }
                // The grid is redrawn even when no paths came back.
                photoGridView.setPhotos(selectedPhotos);
            } else if (requestCode == 10003) {
                // The returned list replaces the current one instead of being merged with it.
                organizations = (List) data.getSerializableExtra("extra_result_organizations");
                collectionGridView.setItems(organizations, !hasCollection);
            } else if (requestCode == 3100) {
                RewardInfo draft = (RewardInfo) data.getSerializableExtra("extra_draft_bean");
                if (draft == null) {
                    context.showMessage("草稿加载失败");
                    return;
                }

                // With a preset record, a draft is accepted only if its field appears in
                // collection.fields (none when fields is null). Otherwise the form is left untouched.
                if (hasCollection) {
                    boolean matched = false;
                    for (String d : collection.fields == null ? new String[0] : collection.fields) {
                        if (d.equals(draft.field)) {
                            matched = true;
                            break;
                        }
                    }
                    if (!matched) {
                        context.showMessage("该机构暂不接受您所选草稿的领域。");
                        return;
                    }
                }

                // resetForm runs first, so values absent from the draft stay empty, and photos and
                // organizations revert to their initial state.
                resetForm();
                FieldAdapter domainAdapter = (FieldAdapter) domainGridView.getAdapter();
                // Matching is by exact label; a draft value that matches no cell leaves that grid
                // unchecked and its label empty.
                for (int i = 0; i < domainAdapter.getCount(); i++) {
                    if (draft.field.equals(domainAdapter.getField(i))) {
                        domainGridView.setItemChecked(i, true);
                        domainResult.setText(draft.field);
                        break;
                    }
                }
                CityAdapter cityAdapter = (CityAdapter) cityGridView.getAdapter();
                for (int i = 0; i < cityAdapter.getCount(); i++) {
                    if (draft.city.equals(cityAdapter.getCity(i))) {
                        cityGridView.setItemChecked(i, true);
                        cityResult.setText(draft.city);
                        break;
                    }
                }
                CityAdapter roundAdapter = (CityAdapter) roundGridView.getAdapter();
                for (int i = 0; i < roundAdapter.getCount(); i++) {
                    if (draft.round.equals(roundAdapter.getCity(i))) {
                        roundGridView.setItemChecked(i, true);
                        roundResult.setText(draft.round);
                        break;
                    }
                }
                // The due-diligence value is used as the grid position, so getValue must equal the
                // cell's index in YesNoAdapter.
                dueDiligenceGridView.setItemChecked(draft.dueDiligence.getValue(), true);
                dueDiligenceResult.setText(draft.dueDiligence.getLabel());

                nameInput.setText(draft.title);
                productProgressInput.setText(draft.painSpot);
                teamIntroInput.setText(draft.team);
                reasonInput.setText(draft.reason);

                // resetForm already checked these switches, so these calls change no state and
                // fire no listeners.
                dueDiligenceSwitch.setChecked(true);
                domainSwitch.setChecked(true);
                citySwitch.setChecked(true);
                roundSwitch.setChecked(true);

                // Scrolls back to the top so the loaded form starts at its first field.
                ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.id_form_input);
                scrollView.smoothScrollTo(0, 0);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The view is inflated and initialized once, then reused. A view can have only one parent, and
     * adding an attached view throws, so on later calls it is detached from its old parent first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.reward_form_fragment, container, false);
            initViews();
        } else {
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeView(contentView);
            }
        }
        return contentView;
    }

}
