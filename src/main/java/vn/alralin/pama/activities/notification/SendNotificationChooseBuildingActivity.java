/*
 * Lets the user pick who receives a notification: a building from a spinner, its blocks through a
 * multi-choice screen, rooms in a three-column grid and resident types in a two-column grid.
 * Buildings are loaded once on create. Each spinner selection ticks every block and room of that
 * building, fetches resident types again and rebuilds the request state. setSumaryUseRequets turns
 * the ticked rooms into the summary request's block and listing ids and a per-floor request list,
 * and getTypesIds fills its type ids. The next button validates that state and forwards it, with
 * the theme and images from the intent, to the preview screen, whose OK result is relayed back
 * before this screen closes.
 */
package vn.alralin.pama.activities.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.apache.commons.lang3.ArrayUtils;

import vn.alralin.pama.R;
import vn.alralin.pama.activities.BaseActivityV2;
import vn.alralin.pama.activities.ChooseMutipleActivity;
import vn.alralin.pama.adapters.ResidentTypeAdapter;
import vn.alralin.pama.adapters.RoomAdapter;
import vn.alralin.pama.base.Constants;
import vn.alralin.pama.common.imagepicker.ConstantAdapter;
import vn.alralin.pama.library.GridSpacingItemDecoration;
import vn.alralin.pama.models.notification.BlockModel;
import vn.alralin.pama.models.notification.BuildingBlockFloorRequest;
import vn.alralin.pama.models.notification.BuildingModel;
import vn.alralin.pama.models.notification.ChooseMutipleModel;
import vn.alralin.pama.models.notification.FloorModel;
import vn.alralin.pama.models.notification.GetBuildingData;
import vn.alralin.pama.models.notification.NotificationTheme;
import vn.alralin.pama.models.notification.ResidentUserType;
import vn.alralin.pama.models.notification.ResidentUserTypeData;
import vn.alralin.pama.models.notification.RoomModel;
import vn.alralin.pama.models.notification.SumaryUseRequest;
import vn.alralin.pama.network.NetworkService;
import vn.alralin.pama.utils.AppUtils;
import vn.alralin.pama.utils.DebugLog;
import vn.alralin.pama.utils.NetworkUtil;
import vn.alralin.pama.widgets.AppTextView;

/**
 * Call SendNoticePreviewActivity
 */
public class SendNotificationChooseBuildingActivity extends BaseActivityV2 {

    /**
     * ButterKnife.bind in onCreate fills these fields and unbind in onDestroy sets them to null,
     * so they are only usable between those two calls.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_header_title)
    TextView tvTitle;
    @BindView(R.id.tv_building)
    TextView tvBuilding;
    @BindView(R.id.sp_building)
    Spinner spBuilding;
    @BindView(R.id.tv_choose_block)
    AppTextView tvChooseBlock;
    @BindView(R.id.rv_room)
    RecyclerView rvRoom;
    @BindView(R.id.rv_resident_type)
    RecyclerView rvResidentType;
    /**
     * Loading overlay; only the building request callbacks hide it.
     */
    @BindView(R.id.ln_loading)
    LinearLayout lnLoading;

    private Unbinder unbinder;
    /**
     * Holds the fetched building list with the prompt entry at position 0, so a spinner position
     * indexes both this adapter and that list.
     */
    private ConstantAdapter buildingAdapter;
    private NotificationTheme themeSelected;
    private ArrayList<String> imagePaths;
    /**
     * Created once in onCreate and updated in place. setSumaryUseRequets sets the building, block
     * and listing ids, and the resident-type code sets the type ids. It is validated and forwarded
     * on next.
     */
    private SumaryUseRequest sumaryUseRequest;
    /**
     * Rebuilt on each setSumaryUseRequets call, with one entry per floor that has at least one
     * ticked room; it stays null until the first call.
     */
    private ArrayList<BuildingBlockFloorRequest> buildingBlockFloorRequests;
    /**
     * Holds one entry per block of the selected building and is cleared on every spinner
     * selection; its checked flags follow the last choice made on the block screen.
     */
    private final ArrayList<ChooseMutipleModel> mutipleModels = new ArrayList<>();
    /**
     * Name of the selected spinner entry, used as the block screen title and forwarded to the
     * preview.
     */
    private String buildingTitle = "";
    /**
     * Blocks of the selected building. The list is a shallow copy, so its room objects are the
     * same ones shown in the room grid. Null when the selection has no blocks.
     */
    private ArrayList<BlockModel> blockModels;
    /**
     * Number of ticked rooms after the last setSumaryUseRequets call, forwarded as
     * TAG_SUM_OF_RESIDENT.
     */
    private int sumRooms = 0;
    /**
     * Read from the intent with true as the default and passed unchanged to the preview screen.
     */
    private boolean isTAP = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_notice_choose_building);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.send_notice));
        // The theme and image paths are only carried through to the preview; either may be null,
        // and next leaves out a null theme and null or empty paths.
        themeSelected = getIntent().getParcelableExtra("TAG_NOTIFICATION_THEME");
        imagePaths = getIntent().getStringArrayListExtra("TAG_IMAGES_PATH");
        isTAP = getIntent().getBooleanExtra("TAG_IS_TAP_ACTION", true);
        // Created before any request, so the spinner and resident callbacks always have an object
        // to fill.
        sumaryUseRequest = new SumaryUseRequest();

        // Layout managers are set before the callbacks started by getNotificationBuilding attach
        // any adapter.
        setUpRecyclerView();
        getNotificationBuilding();
    }

    /**
     * Resident types are laid out in 2 columns and rooms in 3.
     */
    private void setUpRecyclerView() {
        GridLayoutManager residentManager = new GridLayoutManager(getApplicationContext(), 2);
        rvResidentType.setLayoutManager(residentManager);
        GridLayoutManager roomManager = new GridLayoutManager(getApplicationContext(), 3);
        rvRoom.setLayoutManager(roomManager);
        rvRoom.addItemDecoration(new GridSpacingItemDecoration(3, AppUtils.dpToPx(getApplicationContext(), 4), false));
    }

    /**
     * Shows the rooms in a new adapter and derives the request state from them. The adapter's
     * callback is setSumaryUseRequets, so toggling a room recomputes the ids the same way. The
     * size assigned first is overwritten by setSumaryUseRequets, which leaves sumRooms as the
     * count of ticked rooms, not of all rooms.
     */
    private void setRoomViews(ArrayList<RoomModel> rooms) {
        sumRooms = rooms.size();
        // A shallow copy: when the rooms come from a selection or from the block screen, the grid
        // holds the same RoomModel objects as the floor lists in blockModels.
        ArrayList<RoomModel> roomDatas = new ArrayList<>(rooms);
        RoomAdapter roomAdapter = new RoomAdapter(roomDatas, this::setSumaryUseRequets);
        rvRoom.setAdapter(roomAdapter);
        roomAdapter.notifyDataSetChanged();
        // Run once here so the request matches the initial ticks before the user touches anything.
        setSumaryUseRequets(roomDatas);
    }

    /**
     * Rebuilds the recipient ids from scratch on each call. The building id comes from the first
     * room even if it is unticked. Block and listing ids are deduplicated in first-seen order.
     * Example: ticked rooms (block 5, listing 11), (5, 12) and (7, 20) give blockIds [5, 7],
     * listingIds [11, 12, 20] and sumRooms 3. A null or empty list leaves both arrays empty and
     * the building id unchanged.
     */
    private void setSumaryUseRequets(ArrayList<RoomModel> roomDatas) {
        sumRooms = 0;
        int[] blockIds = new int[0];
        int[] listingIds = new int[0];
        buildingBlockFloorRequests = new ArrayList<>();

        if(roomDatas != null && roomDatas.size() > 0) {
            sumaryUseRequest.setBuildingId(roomDatas.get(0).getBuildingId());

            for(RoomModel roomModel: roomDatas) {
                if(roomModel.isChecked()) {
                    sumRooms++;
                    if(!isIntExists(roomModel.getBlockId(), blockIds)) {
                        // ArrayUtils.add returns a new array one element longer, so the local
                        // variable is reassigned on each add.
                        blockIds = ArrayUtils.add(blockIds, roomModel.getBlockId());
                    }
                    if(!isIntExists(roomModel.getListingId(), listingIds)) {
                        listingIds = ArrayUtils.add(listingIds, roomModel.getListingId());
                    }
                }
            }
        }
        else {
            blockIds = new int[0];
            listingIds = new int[0];
            buildingBlockFloorRequests.clear();
        }
        sumaryUseRequest.setBlockIds(blockIds);
        sumaryUseRequest.setListingIds(listingIds);

        /** Set BuildingBlockFloorRequest*/
        if(blockModels != null && blockModels.size() > 0) {
            for(BlockModel blockModel: blockModels) {
                if(blockModel.getListNotificationFloor() != null && blockModel.getListNotificationFloor().size() > 0) {
                    for(FloorModel floorModel: blockModel.getListNotificationFloor()) {
                        if(floorModel.getListings() != null && floorModel.getListings().size() > 0) {
                            int[] floorListingIds = new int[0];
                            for(RoomModel roomModel: floorModel.getListings()) {
                                if(roomModel.isChecked()) {
                                    floorListingIds = ArrayUtils.add(floorListingIds, roomModel.getListingId());
                                }
                            }
                            // A floor with no ticked room adds no entry.
                            if(floorListingIds.length > 0) {
                                BuildingBlockFloorRequest buildingBlockFloorRequest = new BuildingBlockFloorRequest();
                                // The building, block and floor ids come from the floor's first
                                // room, ticked or not, and the entry uses them for the whole
                                // floor.
                                RoomModel roomModelFirst = floorModel.getListings().get(0);
                                buildingBlockFloorRequest.setBuildingId(roomModelFirst.getBuildingId());
                                buildingBlockFloorRequest.setBlockId(roomModelFirst.getBlockId());
                                buildingBlockFloorRequest.setFloorId(roomModelFirst.getFloor());
                                buildingBlockFloorRequest.setListings(floorListingIds);
                                buildingBlockFloorRequests.add(buildingBlockFloorRequest);
                            }
                        }
                    }
                }
            }
        }
        DebugLog.d("---->", new Gson().toJson(buildingBlockFloorRequests));
    }

    /**
     * Linear search; returns false for an empty array.
     */
    private boolean isIntExists(int number, int[] array) {
        for(int i=0;i<array.length;i++) {
            if(array[i] == number) return true;
        }
        return false;
    }

    /**
     * The initial type ids are the entries flagged isDefault. The adapter callback recomputes them
     * from its list with the same filter, so only entries whose isDefault() is true at that moment
     * count.
     */
    private void setResidentViews(ArrayList<ResidentUserType> data) {
        ResidentTypeAdapter residentUserTypeAdapter = new ResidentTypeAdapter(data, selectedData -> sumaryUseRequest.setTypeIds(getTypesIds(selectedData)));
        rvResidentType.setAdapter(residentUserTypeAdapter);
        sumaryUseRequest.setTypeIds(getTypesIds(data));
        residentUserTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the typeIds of the entries whose isDefault() is true, in list order. Null or empty
     * input gives an empty array, which isValidate rejects.
     */
    private int[] getTypesIds(ArrayList<ResidentUserType> residentUserTypes) {
        int[] types = new int[0];
        if(residentUserTypes != null && residentUserTypes.size() > 0) {
            for(ResidentUserType residentUserType: residentUserTypes) {
                if(residentUserType.isDefault()) {
                    types = ArrayUtils.add(types, residentUserType.getTypeId());
                }
            }
        }
        return types;
    }

    /**
     * One handler for the four views wired through ButterKnife; back and reset both just finish
     * without setting a result.
     */
    @OnClick({R.id.tv_next, R.id.img_back, R.id.tv_reset, R.id.tv_choose_block})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_choose_block:
                // The block screen opens only after a building with blocks is selected, because
                // mutipleModels is filled only then.
                if(mutipleModels.size() > 0) {
                    Intent intent = new Intent(getApplicationContext(), ChooseMutipleActivity.class);
                    intent.putExtra("TAG_CHOOSE_MULTIPLE_LIST", mutipleModels);
                    intent.putExtra("TAG_CHOOSE_MULTIPLE_TITLE", buildingTitle);
                    intent.putExtra("TAG_IS_CHOOSE_MULTIPLE", true);
                    // The result comes back through onActivityResult under CHOOSE_BLOCK_REQUEST.
                    startActivityForResult(intent, Constants.CHOOSE_BLOCK_REQUEST);
                }
                break;
            case R.id.tv_next:
                // Stops and shows a toast when no room or no resident type is selected.
                if(!isValidate()) return;
                /** next */
                Intent intent = new Intent(getApplicationContext(), SendNoticePreviewActivity.class);
                if(themeSelected != null) intent.putExtra("TAG_NOTIFICATION_THEME", themeSelected);
                if(imagePaths != null && imagePaths.size() > 0) intent.putExtra("TAG_IMAGES_PATH", imagePaths);
                intent.putExtra("TAG_CHOOSE_MULTIPLE_TITLE", buildingTitle);
                intent.putExtra("TAG_SUM_OF_RESIDENT", sumRooms);
                if(sumaryUseRequest != null) intent.putExtra("TAG_SUMARY_USE_RQT", sumaryUseRequest);
                // The per-floor list is sent only when some floor has a ticked room.
                if(buildingBlockFloorRequests.size() > 0) intent.putExtra("TAG_BUILDING_BLOCK_FLOOR_RQT", buildingBlockFloorRequests);
                intent.putExtra("TAG_IS_TAP_ACTION", isTAP);
                // onActivityResult matches request code 2, relays the preview's toast message and
                // closes this screen.
                startActivityForResult(intent, 2);
                break;
            case R.id.tv_reset:
                finish();
                break;
        }
    }

    /**
     * Rooms are checked before resident types, so when both are missing only the room toast
     * appears.
     */
    private boolean isValidate() {
        if (sumaryUseRequest.getListingIds() == null || sumaryUseRequest.getListingIds().length == 0) {
            AppUtils.showToast(getApplicationContext(), getResources().getString(R.string.text_select_resident));
            return false;
        } else if (sumaryUseRequest.getTypeIds() == null || sumaryUseRequest.getTypeIds().length == 0) {
            AppUtils.showToast(getApplicationContext(), getResources().getString(R.string.text_select_resident_type));
            return false;
        }
        return true;
    }

    /**
     * Get notication building
     */
    private void getNotificationBuilding() {
        // With no connection the request is not made and the popup is shown instead.
        if (NetworkUtil.getConnectivityStatus(SendNotificationChooseBuildingActivity.this) == 0) {
            showPopup(getString(R.string.noti_internet_error), 3);
            return;
        }
        // The request carries the stored token, runs on the io scheduler and delivers on the main
        // thread, so the callbacks can touch views. The subscription is added to the base
        // activity's composite disposable.
        getCompositeDisposable().add(NetworkService.getNotificationBuildings(AppUtils.getToken(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<GetBuildingData>() {
                    @Override
                    public void onNext(GetBuildingData getBuildingData) {
                        /** Set Adapter Spinner Building Data */
                        if (getBuildingData != null && getBuildingData.getList() != null && getBuildingData.getList().size() > 0) {
                            // The loading view is hidden when at least one building arrives, or on
                            // an error. An empty list leaves it showing.
                            lnLoading.setVisibility(View.GONE);
                            ArrayList<BuildingModel> buildingModels = getBuildingData.getList();

                            // The prompt entry with id 0 goes in at position 0. This shifts the
                            // real buildings by one, so a spinner position indexes buildingModels
                            // directly.
                            buildingModels.add(0, new BuildingModel(0, getResources().getString(R.string.select_building)));

                            buildingAdapter = new ConstantAdapter<>(getApplicationContext(), buildingModels, R.layout.item_sp, false);
                            spBuilding.setAdapter(buildingAdapter);
                            // The Spinner also reports its initial selection, the prompt at
                            // position 0, to this listener.
                            spBuilding.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Cleared first so that block entries from the previously
                                    // selected building do not remain.
                                    mutipleModels.clear();
                                    /** Get Block */
                                    buildingTitle = buildingAdapter.getItem(i).getName();
                                    if(!TextUtils.isEmpty(buildingTitle)) tvBuilding.setText(buildingTitle);
                                    if(buildingModels.get(i).getListNotificationBlock() != null && buildingModels.get(i).getListNotificationBlock().size() > 0) {
                                        blockModels = new ArrayList<>(buildingModels.get(i).getListNotificationBlock());
                                        /** Set Resident Rooms data */
                                        if(blockModels != null && blockModels.size() > 0) {
                                            ArrayList<RoomModel> roomModels = new ArrayList<>();

                                            // Every block of a newly selected building starts
                                            // selected, and every room in it starts ticked.
                                            for(BlockModel blockModel: blockModels) {
                                                mutipleModels.add(new ChooseMutipleModel(blockModel.getBlockId(), blockModel.getBlockName(), true));
                                                blockModel.setChecked(true);

                                                if(blockModel.getListNotificationFloor() != null && blockModel.getListNotificationFloor().size() > 0) {
                                                    for(FloorModel floorModel: blockModel.getListNotificationFloor()) {
                                                        if (floorModel.getListings() != null && floorModel.getListings().size() > 0) {
                                                            for(RoomModel roomModel: floorModel.getListings()) {
                                                                roomModel.setChecked(true);
                                                                roomModels.add(roomModel);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Rebuilds the room grid and the request ids from the
                                            // fully ticked rooms.
                                            setRoomViews(roomModels);
                                        }
                                        if(mutipleModels.size() > 0) {
                                            // Example: blocks named A and B give the label "A,B".
                                            setBlockTitle(mutipleModels);
                                        }
                                    } else {
                                        // The prompt entry or a building without blocks: nothing of
                                        // the previous building is kept to be sent
                                        blockModels = null;
                                        tvChooseBlock.setText(getResources().getString(R.string.select_block));
                                        setRoomViews(new ArrayList<>());
                                    }
                                    // Resident types are fetched again on each selection,
                                    // replacing the grid and its type ids.
                                    getResidentUserType();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loader and shows an error popup; the spinner is left without
                        // an adapter.
                        lnLoading.setVisibility(View.GONE);
                        showPopup(getString(R.string.noti_internet_error), 3);
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Get resident User type
     */
    private void getResidentUserType() {
        // No connectivity check is made here. A failure is ignored, leaving any earlier resident
        // grid and type ids in place.
        getCompositeDisposable().add(NetworkService.getResidentUserType(AppUtils.getToken(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ResidentUserTypeData>() {
                    @Override
                    public void onNext(ResidentUserTypeData residentUserTypeData) {
                        /** Set Resident type data */
                        if (residentUserTypeData != null && residentUserTypeData.getList() != null && residentUserTypeData.getList().size() > 0) {
                            // A null or empty list leaves the earlier grid and type ids as they
                            // were.
                            setResidentViews(residentUserTypeData.getList());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound view fields to null and removes the click listeners.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == Constants.CHOOSE_BLOCK_REQUEST) {
                /** Multiple choose block */
                ArrayList<ChooseMutipleModel> optionSelected = data.getParcelableArrayListExtra("LIST_OPTION_SELECTED");
                if(optionSelected != null && optionSelected.size() > 0) {
                    setBlockTitle(optionSelected);
                    // Unticks all local entries, then copies the returned checked flag onto each
                    // entry with a matching id; entries that were not returned stay unticked.
                    setUnCheckedAllMultiple();
                    for(int i = 0; i < mutipleModels.size(); i++) {
                        for(int j = 0; j < optionSelected.size(); j++) {
                            if(mutipleModels.get(i).getId() == optionSelected.get(j).getId()) {
                                mutipleModels.get(i).setChecked(optionSelected.get(j).isChecked());
                            }
                        }
                    }

                    ArrayList<RoomModel> roomModels = new ArrayList<>();

                    // A block is ticked when its id appears in the returned list, whatever the
                    // option's own checked flag says.
                    if(blockModels != null && blockModels.size() > 0) {
                        for(BlockModel blockModel: blockModels) {
                            blockModel.setChecked(false);
                        }

                        for(BlockModel blockModel: blockModels) {
                            for(ChooseMutipleModel option: optionSelected) {
                                if(blockModel.getBlockId() == option.getId()) {
                                    blockModel.setChecked(true);
                                }
                            }
                        }

                        // All rooms of the building are listed again, ticked only when their block
                        // was chosen. Example: for blocks 1, 2 and 3 with only block 2 returned,
                        // every room is shown and only block 2's rooms are ticked.
                        for(BlockModel blockModel: blockModels) {
                            if(blockModel.getListNotificationFloor() != null && blockModel.getListNotificationFloor().size() > 0) {
                                for(FloorModel floorModel: blockModel.getListNotificationFloor()) {
                                    if (floorModel.getListings() != null && floorModel.getListings().size() > 0) {
                                        for(RoomModel roomModel: floorModel.getListings()) {
                                            roomModel.setChecked(blockModel.isChecked());
                                            roomModels.add(roomModel);
                                        }
                                    }
                                }
                            }
                        }
                        setRoomViews(roomModels);
                    }
                }
                else {
                    // An empty choice resets the label, unticks every block entry and empties the
                    // room grid, which clears the block and listing ids.
                    tvChooseBlock.setText(getResources().getString(R.string.select_block));
                    setUnCheckedAllMultiple();
                    setRoomViews(new ArrayList<>());
                }
            }
            // Result of the preview screen started from next.
            if(requestCode == 2) {
                Intent intent;
                intent = new Intent();
                // The toast message is copied only when it is non-empty; the OK result is returned
                // either way.
                if (!TextUtils.isEmpty(data.getStringExtra("NOTIFICATION_TOAST_MESSAGE"))) {
                    intent.putExtra("NOTIFICATION_TOAST_MESSAGE", data.getStringExtra("NOTIFICATION_TOAST_MESSAGE"));
                }
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * A single block shows its own name. Otherwise the names are joined with commas and the
     * trailing comma is removed. Example: A, B and C build "A,B,C,", which is trimmed to "A,B,C".
     */
    private void setBlockTitle(ArrayList<ChooseMutipleModel> optionSelected) {
        if(optionSelected.size() == 1) {
            String contentBlock = optionSelected.get(0).getName();
            tvChooseBlock.setText(contentBlock);
        } else {
            String title = "";
            for (int i = 0; i < optionSelected.size(); i++) {
                title = title + optionSelected.get(i).getName() + ",";
            }
            tvChooseBlock.setText(title.subSequence(0, title.length() - 1));
        }
    }

    /**
     * Resets only the flags of mutipleModels; the caller updates blocks and rooms separately.
     */
    private void setUnCheckedAllMultiple() {
        if(mutipleModels.size() > 0) {
            for(ChooseMutipleModel chooseMutipleModel: mutipleModels) {
                chooseMutipleModel.setChecked(false);
            }
        }
    }
}
