/*
 * Three NumberPickers are filled from AreaUtil's flat area list by parent id. Provinces have
 * parent 0, and a change cascades downward, because showCities refills the city wheel and then
 * calls showDistricts. The cached lists provinces, cities and districts must match what the wheels
 * show, because selected() indexes them with each wheel's value.
 */
package lin.buyers.adress.custom;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import lin.buyers.AreaUtil;
import lin.buyers.model.Area;

/**
 * 省、市、区县三个联动滚轮，数据来自 AreaUtil（assets/area.txt）。换省刷新市，换市刷新区县。
 */
public class TotalWheelView extends LinearLayout {
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;
    private List<Area> provinces;
    private List<Area> cities;
    private List<Area> districts;

    public TotalWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The cast requires inflation with an Activity context, and AreaUtil is initialised before
        // children() reads its areas.
        AreaUtil.init((Activity) context);
        provinceWheel = addWheel();
        cityWheel = addWheel();
        districtWheel = addWheel();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showDistricts();
            }
        });
        // Order matters: provinces must be set before showCities reads them, and showCities fills
        // cities before showDistricts uses them.
        provinces = children(0);
        fill(provinceWheel, provinces);
        showCities();
    }

    /**
     * 选中的最末一级地区的 id（有区县取区县，否则取市或省）。
     */
    public int getAreaCode() {
        List<Area> selected = selected();
        // With no cities or no districts the list is shorter, so the last entry is the deepest
        // level available.
        return selected.get(selected.size() - 1).getId();
    }

    /**
     * 选中的地区名，省市区之间用空格隔开，如 "浙江省 杭州市 西湖区"。
     */
    public String getAreaInfo() {
        StringBuilder sb = new StringBuilder();
        for (Area area : selected()) {
            if (sb.length() > 0) {
                sb.append(" ");
            }
            sb.append(area.getAreaName());
        }
        return sb.toString();
    }

    private List<Area> selected() {
        List<Area> list = new ArrayList<>();
        list.add(provinces.get(provinceWheel.getValue()));
        // An empty level's wheel still holds one blank entry, so its value must not be used as an
        // index.
        if (!cities.isEmpty()) {
            list.add(cities.get(cityWheel.getValue()));
        }
        if (!districts.isEmpty()) {
            list.add(districts.get(districtWheel.getValue()));
        }
        return list;
    }

    private void showCities() {
        cities = children(provinces.get(provinceWheel.getValue()).getId());
        fill(cityWheel, cities);
        showDistricts();
    }

    private void showDistricts() {
        // A province without cities gets an empty district list instead of a lookup.
        districts = cities.isEmpty() ? new ArrayList<Area>() : children(cities.get(cityWheel.getValue()).getId());
        fill(districtWheel, districts);
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private List<Area> children(int parentId) {
        List<Area> list = new ArrayList<>();
        for (Area area : AreaUtil.getAreas()) {
            if (area.getParentId() == parentId) {
                list.add(area);
            }
        }
        return list;
    }

    private void fill(NumberPicker wheel, List<Area> areas) {
        // An empty list still yields one blank name, so the range stays at least one value long,
        // and the wheel is then hidden.
        String[] names = new String[Math.max(1, areas.size())];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getAreaName();
        }
        // Clearing the displayed names first keeps the old names array from being paired with the
        // new, possibly larger range while min and max change.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        // Each refill resets the selection to the first entry.
        wheel.setValue(0);
        wheel.setVisibility(areas.isEmpty() ? INVISIBLE : VISIBLE);
    }
}
