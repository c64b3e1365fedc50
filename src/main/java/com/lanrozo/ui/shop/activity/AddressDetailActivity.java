/*
 * Lets the user add a new delivery address, or edit or delete one passed in the launch intent.
 * init picks the mode from the "address" extra and fills the form when editing, then initAreaData
 * reads province/city/district data from the city_data.json asset on an IO thread and builds a
 * bottom-sheet picker on the main thread. The picker steps through three levels in one
 * RecyclerView, keeping chosen indexes in selected and the final names in province, city and
 * district. addAndEdit validates the form and passes an Area to the presenter, which reports back
 * through makeSuccess or makeFail. Tapping the area field does nothing until the picker has been
 * built.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanrozo.R;
import com.lanrozo.base.BaseActivity;
import com.lanrozo.bean.book.Address;
import com.lanrozo.bean.book.Area;
import com.lanrozo.bean.book.Province;
import com.lanrozo.ui.shop.adapter.CityAdapter;
import com.lanrozo.widget.TopBar;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhoneNumbers;
import unnamed.RxLifecycleUtils;
import unnamed.ToastUtils;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * description: 地址新增与编辑页
 */
public class AddressDetailActivity extends BaseActivity implements AddressDetailContract.AddressDetailView {

    @BindView(R.id.top_bar)
    public TopBar topBar;

    @BindView(R.id.et_name)
    public EditText etName;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.tv_area)
    public TextView tvArea;

    @BindView(R.id.et_detail)
    public EditText etDetail;

    @BindView(R.id.cb)
    public Switch cb;

    @BindView(R.id.sure)
    public TextView sure;

    //省市区选择弹框
    private BottomSheetDialog dialog;

    /**
     * Indexes of the chosen province, city and district. Levels 1 and 2 read selected[0] and
     * selected[1], so each must be set before the next level is listed.
     */
    private final int[] selected = {0, 0, 0};

    /**
     * Set only when a district is picked or from the edited address; addAndEdit refuses to save
     * while any of province, city or district is empty.
     */
    private String province;

    private String city;

    private String district;

    /**
     * Assigned in createCityPicker; setListData dereferences it, so it can only run after this is
     * set.
     */
    private List<Province> provinces;

    private AddressEditPresenter presenter;

    /**
     * Null means add mode; when present, its addressId is used by update and delete.
     */
    private Address address;

    /**
     * 创建省份-城市选择器
     */
    private void createCityPicker(List<Province> provinces) {
        // Runs on the main thread once the asset list is non-empty; it assigns provinces and
        // dialog, which setListData and SelectArea depend on.
        this.provinces = provinces;

        dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_city_picker);

        //透明背景
        if (dialog.getWindow() != null) {
            // Makes the sheet's container transparent so only the dialog layout's own background
            // shows.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        RecyclerView rv = dialog.findViewById(R.id.rv);
        TextView tv = dialog.findViewById(R.id.tv);

        // If the layout lacks either view, no listeners are attached and the dialog opens empty.
        if (rv != null && tv != null) {
            rv.setLayoutManager(new LinearLayoutManager(this));
            CityAdapter adapter = new CityAdapter();
            rv.setAdapter(adapter);

            tv.setText(getString(R.string.please_choose));

            // The picker always opens at the province level (type 0).
            setListData(rv, adapter, 0);

            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // The adapter's type says which level was tapped. Each tap stores the index and
                // loads the next level; for example, tapping position 3 at level 0 sets
                // selected[0] = 3 and lists the cities of provinces.get(3).
                switch (adapter.getType()) {
                    case 0:
                        selected[0] = position;
                        tv.setText(adapter.getItem(position));
                        setListData(rv, adapter, 1);
                        break;
                    case 1:
                        selected[1] = position;
                        tv.setText(String.format("%s%s", provinces.get(selected[0]).getName(), adapter.getItem(position)));
                        setListData(rv, adapter, 2);
                        break;
                    case 2:
                        selected[2] = position;
                        // Names are resolved only here, so closing the sheet before a district is
                        // chosen leaves the previous province, city and district untouched.
                        province = provinces.get(selected[0]).getName();
                        city = provinces.get(selected[0]).getCityList().get(selected[1]).getName();
                        district = adapter.getItem(position);
                        tv.setText(String.format("%s%s%s", province, city, district));
                        tvArea.setText(String.format("%s%s%s", province, city, district));
                        dialog.dismiss();
                        break;
                }
            });

            // Any dismissal, including after a completed pick, resets the list to provinces so the
            // next opening starts over. The selected indexes are not cleared but are overwritten
            // level by level.
            dialog.setOnDismissListener(dialog -> {
                tv.setText(getString(R.string.please_choose));
                setListData(rv, adapter, 0);
            });
        }
    }

    /**
     * 读取城市选择器数据
     */
    private void initAreaData() {
        // Reads the whole asset into a string and lets Gson turn it into a List<Province>.
        Observable.<List<Province>>create(emitter -> {
            List<Province> provinceList = new ArrayList<>();
            try {
                StringBuilder stringBuilder = new StringBuilder();
                InputStream inputStream = getAssets().open("city_data.json");
                byte[] buffer = new byte[inputStream.available()];
                int len;
                while ((len = inputStream.read(buffer)) != -1) {
                    stringBuilder.append(new String(buffer, 0, len, StandardCharsets.UTF_8));
                }
                inputStream.close();
                provinceList = new Gson().fromJson(stringBuilder.toString(), new TypeToken<List<Province>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Emits once in finally even after an exception: either the parsed list or the
                // initial empty list.
                emitter.onNext(provinceList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindLifecycle(this)).subscribe(o -> {
            // A null or empty result leaves dialog null, so the area field stays inert.
            if (o != null && o.size() > 0) {
                createCityPicker((List<Province>) o);
            }
        });
    }

    /**
     * Opens the editor for a result under the given request code. A null address opens add mode;
     * the extra is read back with getParcelableExtra in init.
     */
    public static void launch(Activity activity, Address address, int code) {
        Intent i = new Intent(activity, AddressDetailActivity.class);
        i.putExtra("address", address);
        activity.startActivityForResult(i, code);
    }

    /**
     * 切换弹框内容
     */
    private void setListData(RecyclerView rv, CityAdapter adapter, int type) {
        // Builds the display names for the requested level and swaps them into the adapter.
        List<String> dataList = new ArrayList<>();
        switch (type) {
            case 0:
                for (Province province : provinces) {
                    dataList.add(province.getName());
                }
                break;
            case 1:
                for (Province.City item : provinces.get(selected[0]).getCityList()) {
                    dataList.add(item.getName());
                }
                break;
            case 2:
                Province.City city = provinces.get(selected[0]).getCityList().get(selected[1]);
                // Returns before touching the adapter, so the previous list and type stay in
                // place.
                if (city == null) return;
                dataList.addAll(city.getAreaList());
                break;
            default:
                break;
        }
        // The type is stored before the data so the click listener treats the next tap as this
        // level.
        adapter.setType(type);
        adapter.setNewData(dataList);
        // The new list replaces the old one, so scroll back to its first row.
        rv.smoothScrollToPosition(0);
    }

    //选择区域弹框
    @OnClick(R.id.tv_area)
    public void SelectArea() {
        // dialog is null until the area data has loaded into a non-empty list.
        if (dialog != null) {
            dialog.show();
        }
    }

    // 新增或修改
    @OnClick(R.id.tv_right)
    public void addAndEdit() {
        // Checks run in order; the first one that fails shows a toast and stops the save.
        String name = etName.getText().toString().trim();
        String tel = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this,"请输入收货人名称");
            return;
        }

        if (!PhoneNumbers.isPhoneNumber(tel)) {
            ToastUtils.show(this,"请输入正确的联系方式");
            return;
        }

        // These three come from the picker or from the edited address, not from text fields.
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(district)) {
            ToastUtils.show(this,"请输入省市区信息");
            return;
        }

        if (TextUtils.isEmpty(detail)) {
            ToastUtils.show(this,"请填写详细地址");
            return;
        }

        // Status is 2 when the switch is on and 1 otherwise, the same mapping init reads back.
        Area area = new Area(province, city, district, detail);
        if (address == null) {
            presenter.add(this, name, tel, area, cb.isChecked() ? 2 : 1);
        } else {
            presenter.update(this, address.getAddressId(), name, tel, area, cb.isChecked() ? 2 : 1);
        }
    }

    //删除收货地址
    @OnClick(R.id.sure)
    public void delete() {
        // The button is hidden in add mode; the null check guards the call anyway.
        if (address != null) {
            presenter.delete(this, address.getAddressId());
        }
    }

    @Override
    public int layout() {
        return R.layout.activity_address_detail;
    }

    @Override
    public void init() {

        // The presenter is created first because the click handlers and onDestroy use it.
        presenter = new AddressEditPresenter(this);

        // Same key that launch writes.
        address = getIntent().getParcelableExtra("address");

        if (address == null) {
            //新增
            topBar.setTitle(getString(R.string.add_new_address)).setRightText(getString(R.string.save)).setNavigationOnClickListener(v -> onBackPressed());

            // Nothing exists to delete yet, so the delete button is hidden.
            sure.setVisibility(View.GONE);
        } else {
            //编辑
            topBar.setTitle(getString(R.string.edit_address)).setRightText(getString(R.string.save)).setNavigationOnClickListener(v -> onBackPressed());

            sure.setVisibility(View.VISIBLE);

            sure.setText(getString(R.string.delete_address));

            etName.setText(address.getName());
            etPhone.setText(address.getTel());
            Area area = address.getAddressBody();
            // With no address body, province, city and district stay null, so a save requires
            // picking an area first.
            if (area == null) {
                tvArea.setText("");
                etDetail.setText("");
            } else {
                province = area.getProvince();
                city = area.getCity();
                district = area.getDistrict();
                tvArea.setText(area.getAreaText());
                etDetail.setText(area.getDetail());
            }
            // Status 2 turns the switch on; any other value leaves it off.
            cb.setChecked(address.getAddressStatus() == 2);
        }

        // Area data is loaded in both modes so the area can always be re-picked.
        initAreaData();
    }

    @Override
    public void makeSuccess(String data) {
        ToastUtils.show(this, data);
        // RESULT_OK makes AddressListActivity reload its list when it opened this screen with
        // request code 1002.
        setResult(RESULT_OK);
        onBackPressed();
    }

    @Override
    public void makeFail(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before teardown so it stops calling back into this activity.
        presenter.detachView();
        super.onDestroy();
    }
}
