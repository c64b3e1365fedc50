/*
 * Lets the user enter a delivery address and either create a new one or change an existing one,
 * then reports the outcome to the calling screen as an activity result. A static launcher picks
 * the mode. A "from" value of 0 means add, and 1 means edit, with the edited
 * Address.AddressListBean passed as the "address" extra and prefilled into the form. Province,
 * city and district are picked from one shared PopupWindow whose CityAdapter is refilled for each
 * level. Those lists come from the citylist.json asset, which is parsed off the main thread and
 * only then wired into the popup by showData. On save, the four location parts are packed into a
 * JSON string and handed to EditAddressPresenter, whose callbacks show a toast and close the
 * screen.
 */
package com.lanrozo.ui.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lanrozo.R;
import com.lanrozo.base.SimpleActivity;
import com.lanrozo.bean.Province;
import com.lanrozo.bean.shop.Address;
import com.lanrozo.ui.shop.adapter.CityAdapter;
import com.lanrozo.utils.ActivityUtil;
import com.lanrozo.utils.SpUtils;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditAddressActivity extends SimpleActivity implements EditAddressContract.View {
    /**
     * Mode read from the intent: 0 adds a new address, and any other value updates addressBean.
     */
    private int from;
    private EditAddressPresenter presenter;

    /**
     * Parsed contents of citylist.json; it stays empty until initJsonData delivers a non-empty
     * list.
     */
    private List<Province> provinces = new ArrayList<>();
    /**
     * Names shown at each popup level. cityList is rebuilt when a province is picked, and
     * districtList when a city is picked; both are cleared when the level above changes, so a
     * lower list is empty until its parent has been chosen on this screen.
     */
    private List<String> provinceList = new ArrayList<>();
    private List<String> cityList = new ArrayList<>();
    private List<String> districtList = new ArrayList<>();

    // 当前选择的省的位置
    private int selectedProvincePosition = -1;

    /**
     * Created in showData. Its type (1 province, 2 city, 3 district) tells the shared click
     * listener which list a tapped position indexes.
     */
    private CityAdapter cityAdapter;

    /**
     * One popup is reused for all three levels and anchored below whichever field was tapped.
     */
    private PopupWindow popupWindow;

    /**
     * Holds the asset-loading subscription so onDestroy can cancel it.
     */
    private CompositeDisposable compositeDisposable;

    // 地址对象
    private Address.AddressListBean addressBean;

    @BindView(R.id.tool_bar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_province)
    TextView etProvince;

    @BindView(R.id.et_city)
    TextView etCity;

    @BindView(R.id.et_district)
    TextView etDistrict;

    @BindView(R.id.et_detail)
    EditText etDetail;

    @BindView(R.id.cb)
    CheckBox cb;

    @BindView(R.id.sure)
    TextView sure;


    /**
     * Add mode: no address extra, and request code 100.
     */
    public static void launchForResult(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 0);
        ActivityUtil.
                startActivityForResult(activity, EditAddressActivity.class, bundle, 100);
    }

    /**
     * Edit mode: passes the bean as a Parcelable and uses request code 101, so the caller can tell
     * the two results apart.
     */
    public static void launchForResult(Address.AddressListBean bean, Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 1);
        bundle.putParcelable("address", bean);
        ActivityUtil.
                startActivityForResult(activity, EditAddressActivity.class, bundle, 101);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initEventAndData() {
        setToolBar(toolbar, "");
        tvTitle.setText("添加收货地址");
        tvRight.setText("保存");
        // A missing "from" extra defaults to add mode, and in add mode addressBean stays null.
        from = getIntent().getIntExtra("from", 0);
        addressBean = getIntent().getParcelableExtra("address");
        presenter = new EditAddressPresenter(this);

        // The sure button is shown only in edit mode; its handler reads addressBean, which add
        // mode leaves null.
        if (from == 0) {
            sure.setVisibility(View.GONE);
        } else {
            sure.setVisibility(View.VISIBLE);
        }

        if (addressBean != null) {
            etName.setText(addressBean.getName());
            etPhone.setText(addressBean.getTel());
            // Status 2 checks the box and 1 clears it; any other value leaves the checkbox as the
            // layout set it. Saving maps it back: checked sends "2" and unchecked sends "1".
            if (addressBean.getAddressStatus() == 1) {
                cb.setChecked(false);
            } else if (addressBean.getAddressStatus() == 2) {
                cb.setChecked(true);
            }

            // The stored address is the JSON written by formatAddress. A missing key yields empty
            // text through optString, and a string that is not JSON leaves all four location
            // fields unset.
            try {
                JSONObject jsonObject = new JSONObject(addressBean.getAddress());
                String province = jsonObject.optString("province");
                String city = jsonObject.optString("city");
                String district = jsonObject.optString("district");
                String detail = jsonObject.optString("detail");
                etProvince.setText(province);
                etCity.setText(city);
                etDistrict.setText(district);
                etDetail.setText(detail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Loading runs after the prefill, so edit mode shows the saved province, city and district
        // at once. The city and district pickers still stay empty until a province is picked
        // again.
        initJsonData();
    }

    /**
     * Runs on the main thread once the provinces arrive. It appends every province name and builds
     * the popup, so it must run before any of the three choose handlers, which use cityAdapter and
     * popupWindow directly.
     */
    private void showData() {
        for (Province p : provinces) {
            provinceList.add(p.getName());
        }
        // 初始化弹出框
        View view = LayoutInflater.from(this).
                inflate(R.layout.layout_popupwindow_city, null, false);
        RecyclerView rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        if (cityAdapter == null) {
            cityAdapter = new CityAdapter();
        }
        rv.setAdapter(cityAdapter);
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
        }


        // One listener serves all three levels; the adapter type set by the last choose handler
        // decides which list the position refers to.
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (cityAdapter.getType()) {
                    // Picking a province records its index for the city step, rebuilds cityList
                    // from that province and clears the city and district below it. For example,
                    // tapping position 3 sets selectedProvincePosition to 3 and fills cityList
                    // with the city names of provinces.get(3).
                    case 1:
                        selectedProvincePosition = position;
                        etProvince.setText(provinceList.get(position));
                        etCity.setText("");
                        cityList.clear();
                        Province province = provinces.get(position);
                        List<Province.CityBean> cities = province.getCity();
                        for (Province.CityBean cityBean : cities) {
                            cityList.add(cityBean.getName());
                        }

                        etDistrict.setText("");
                        districtList.clear();
                        break;
                    // Looks the city up in the province saved at the province step, the same one
                    // cityList was built from, then fills districtList with that city's area names
                    // as given.
                    case 2:
                        etCity.setText(cityList.get(position));
                        etDistrict.setText("");
                        districtList.clear();
                        Province province2 = provinces.get(selectedProvincePosition);
                        Province.CityBean cityBean = province2.getCity().get(position);
                        districtList.addAll(cityBean.getArea());
                        break;
                    case 3:
                        etDistrict.setText(districtList.get(position));
                        break;
                }
                // Closes the popup after every pick, whatever the level.
                popupWindow.dismiss();
            }
        });

        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(view);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    /**
     * Sets level 1 before showing, so the shared click listener treats the tapped position as a
     * province index.
     */
    @OnClick(R.id.et_province)
    public void chooseProvince(View view) {
        cityAdapter.setType(1);
        cityAdapter.setNewData(provinceList);
        popupWindow.showAsDropDown(etProvince);
    }

    /**
     * Shows cityList, which is empty until a province has been picked on this screen.
     */
    @OnClick(R.id.et_city)
    public void chooseCity(View view) {
        cityAdapter.setType(2);
        cityAdapter.setNewData(cityList);
        popupWindow.showAsDropDown(etCity);
    }

    /**
     * Shows districtList, which is empty until a city has been picked.
     */
    @OnClick(R.id.et_district)
    public void chooseDistrict(View view) {
        cityAdapter.setType(3);
        cityAdapter.setNewData(districtList);
        popupWindow.showAsDropDown(etDistrict);
    }

    /**
     * Sends an update of the edited address with the current form values and addressStatus "0",
     * without the field checks that restore makes. It is reachable only in edit mode, where the
     * button is visible and addressBean is set.
     */
    @OnClick(R.id.sure)
    public void onDelete(View view) {
        String address = formatAddress(etProvince.getText().toString().trim(),
                etCity.getText().toString().trim(),
                etDistrict.getText().toString().trim(),
                etDetail.getText().toString().trim());
        presenter.update(addressBean.getAddressId(),
                addressBean.getUserId(),
                address,
                etPhone.getText().toString().trim(),
                etName.getText().toString().trim(),
                "0",
                EditAddressActivity.this);
    }


    /**
     * Save action. It checks name, phone, the three location parts and the detail in that order,
     * shows a toast for the first one that is blank after trimming, and sends nothing until all of
     * them pass.
     */
    @OnClick(R.id.tv_right)
    public void restore(View view) {
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            ToastUtils.show("请输入收货人名称");
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtils.show("请输入收货人联系方式");
        } else if (TextUtils.isEmpty(etProvince.getText().toString().trim())
                || TextUtils.isEmpty(etCity.getText().toString().trim())
                || TextUtils.isEmpty(etDistrict.getText().toString().trim())) {
            ToastUtils.show("请输入省市区信息");
        } else if (TextUtils.isEmpty(etDetail.getText().toString().trim())) {
            ToastUtils.show("请输入收货详细地址");
        } else {
            String address = formatAddress(etProvince.getText().toString().trim(),
                    etCity.getText().toString().trim(),
                    etDistrict.getText().toString().trim(),
                    etDetail.getText().toString().trim());

            // Add mode takes the user id from SpUtils; the update branch sends the id already
            // stored on addressBean.
            String userId = SpUtils.getUserId(EditAddressActivity.this);
            if (from == 0) {
                presenter.add(userId,
                        address,
                        etPhone.getText().toString().trim(),
                        etName.getText().toString().trim(),
                        cb.isChecked() ? "2" : "1",
                        EditAddressActivity.this);
            } else {
                presenter.update(addressBean.getAddressId(),
                        addressBean.getUserId(),
                        address,
                        etPhone.getText().toString().trim(),
                        etName.getText().toString().trim(),
                        cb.isChecked() ? "2" : "1",
                        EditAddressActivity.this);
            }
        }
    }

    // 处理地址
    private String formatAddress(String provinceName,
                                 String cityName,
                                 String districtName,
                                 String detail) {
        // Builds a flat JSON object: for example, ("P","C","D","No. 5") gives
        // {"province":"P","city":"C","district":"D","detail":"No. 5"}. initEventAndData reads the
        // same four keys back.
        JSONObject json = new JSONObject();
        try {
            json.put("province", provinceName);
            json.put("city", cityName);
            json.put("district", districtName);
            json.put("detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * 初始化json
     */
    private void initJsonData() {
        // Created lazily so repeated calls share one container, which onDestroy disposes.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // Reads and parses the asset on the io scheduler, then delivers the list on the main
        // thread, where showData touches views.
        io.reactivex.disposables.Disposable disposable = Observable.create(new ObservableOnSubscribe<List<Province>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Province>> emitter) throws Exception {
                List<Province> list = new ArrayList<>();
                try {
                    StringBuilder sb = new StringBuilder();
                    InputStream is = EditAddressActivity.this.getAssets().open("citylist.json");
                    // The buffer is sized from available(), and the loop reads until end of
                    // stream, decoding each chunk as UTF-8 and appending it.
                    byte[] buffer = new byte[is.available()];
                    int read;
                    while ((read = is.read(buffer)) != -1) {
                        String str = new String(buffer, 0, read, "utf8");
                        sb.append(str);
                    }
                    is.close();

                    String json = sb.toString();

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<Province>>() {
                    }.getType();
                    // The TypeToken keeps the List<Province> generic type, so Gson maps the file's
                    // array to Province objects.
                    list = gson.fromJson(json, type);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Emits from finally, so a missing or malformed file still emits the empty
                    // list created above instead of an error.
                    emitter.onNext(list);
                }
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Province>>() {
                    @Override
                    public void accept(List<Province> provinces) throws Exception {
                        // A null or empty list is ignored, which leaves the pickers and popup
                        // uncreated.
                        if (provinces != null && provinces.size() > 0) {
                            EditAddressActivity.this.provinces = provinces;
                            showData();
                        }
                    }
                });
        compositeDisposable.add(disposable);
    }

    // 添加成功
    @Override
    public void addSuccess(Address.AddressListBean bean) {
        ToastUtils.show("添加成功");
        // Hands the bean returned by the presenter back to the caller.
        back(true, bean);
    }

    @Override
    public void addFail() {
        ToastUtils.show("添加地址失败");
    }

    // 更新成功
    @Override
    public void updateSuccess() {
        ToastUtils.show("地址已更新");
        back(false, null);
    }

    @Override
    public void updateFail() {
        ToastUtils.show("更新地址失败");
    }

    /**
     * Both paths report RESULT_OK, but only the add path attaches the new address under "address";
     * callers using request code 101 get no data.
     */
    private void back(boolean add, Address.AddressListBean bean) {
        if (add) {
            Intent intent = new Intent();
            intent.putExtra("address", bean);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_OK);
        }

        onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels the asset load if it is still running, so its callback cannot reach showData
        // after teardown.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
            compositeDisposable.dispose();
        }

        presenter.clear();

        provinces = null;
        provinceList = null;
        cityList = null;
        districtList = null;
        cityAdapter = null;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
