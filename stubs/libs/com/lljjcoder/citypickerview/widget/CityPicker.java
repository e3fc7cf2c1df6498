// Stand-in for liji citypickerview's com.lljjcoder.citypickerview.widget.CityPicker: a dialog with
// province / city / district wheels over a small built-in list; confirm reports
// (province, city, district, postcode) to the OnCityItemClickListener, cancel calls onCancel().
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    /** Rows of province, city, district, postcode. */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "100010"},
            {"北京市", "北京市", "西城区", "100032"},
            {"北京市", "北京市", "朝阳区", "100020"},
            {"北京市", "北京市", "海淀区", "100080"},
            {"上海市", "上海市", "黄浦区", "200001"},
            {"上海市", "上海市", "徐汇区", "200030"},
            {"上海市", "上海市", "浦东新区", "200120"},
            {"广东省", "广州市", "越秀区", "510030"},
            {"广东省", "广州市", "天河区", "510630"},
            {"广东省", "深圳市", "福田区", "518048"},
            {"广东省", "深圳市", "南山区", "518051"},
            {"浙江省", "杭州市", "西湖区", "310013"},
            {"浙江省", "杭州市", "上城区", "310002"},
            {"浙江省", "宁波市", "海曙区", "315000"},
            {"四川省", "成都市", "锦江区", "610021"},
            {"四川省", "成都市", "武侯区", "610041"},
    };

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private String title = "选择地区";
        private String titleBackgroundColor = "#E9E9E9";
        private String titleTextColor = "#585858";
        private String confirmTextColor = "#0000FF";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic = true;
        private boolean cityCyclic = true;
        private boolean districtCyclic = true;
        private boolean onlyShowProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder titleTextColor(String color) {
            this.titleTextColor = color;
            return this;
        }

        /** Shade behind the popup; the dialog's own dim is used instead. */
        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        /** Wheel text colour; the platform NumberPicker keeps its theme colour. */
        public Builder textColor(int textColor) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            // Ignored in this stub; citypickerview uses it to set how many rows each wheel shows.
            return this;
        }

        public Builder itemPadding(int padding) {
            // Ignored in this stub; citypickerview uses it to space the rows of its wheels.
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyShowProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder builder;
    private OnCityItemClickListener listener;
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker districtPicker;

    private CityPicker(Builder builder) {
        this.builder = builder;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        provincePicker = new NumberPicker(context);
        cityPicker = new NumberPicker(context);
        districtPicker = new NumberPicker(context);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        wheels.addView(provincePicker, lp);
        wheels.addView(cityPicker, new LinearLayout.LayoutParams(lp));
        wheels.addView(districtPicker, new LinearLayout.LayoutParams(lp));
        if (builder.onlyShowProvinceAndCity) {
            districtPicker.setVisibility(View.GONE);
        }

        // The preset names are the first choice; a name not in the list falls back to the first entry.
        fill(provincePicker, provinces(), builder.province, builder.provinceCyclic);
        fillCities(builder.city);
        fillDistricts(builder.district);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null);
                fillDistricts(null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(null);
            }
        });

        TextView titleView = new TextView(context);
        titleView.setText(builder.title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(builder.textSize);
        titleView.setTextColor(Color.parseColor(builder.titleTextColor));
        titleView.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(pad, pad, pad, pad);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(titleView)
                .setView(wheels)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            String[] row = selectedRow();
                            String district = builder.onlyShowProvinceAndCity ? "" : row[2];
                            listener.onSelected(row[0], row[1], district, row[3]);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
        dialog.show();
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (confirm != null) {
            confirm.setTextColor(Color.parseColor(builder.confirmTextColor));
        }
        if (cancel != null) {
            cancel.setTextColor(Color.parseColor(builder.cancelTextColor));
        }
    }

    private String selectedProvince() {
        return provincePicker.getDisplayedValues()[provincePicker.getValue()];
    }

    private String selectedCity() {
        return cityPicker.getDisplayedValues()[cityPicker.getValue()];
    }

    private String[] selectedRow() {
        String province = selectedProvince();
        String city = selectedCity();
        String district = districtPicker.getDisplayedValues()[districtPicker.getValue()];
        for (String[] row : AREAS) {
            if (row[0].equals(province) && row[1].equals(city) && row[2].equals(district)) {
                return row;
            }
        }
        return AREAS[0];
    }

    private void fillCities(String preset) {
        fill(cityPicker, column(1, selectedProvince(), null), preset, builder.cityCyclic);
    }

    private void fillDistricts(String preset) {
        fill(districtPicker, column(2, selectedProvince(), selectedCity()), preset, builder.districtCyclic);
    }

    private static List<String> provinces() {
        return column(0, null, null);
    }

    /** Distinct values of one column among the rows matching the given province (and city). */
    private static List<String> column(int index, String province, String city) {
        // Only the sixteen built-in AREAS rows are searched, whereas citypickerview ships data for
        // the whole country. Any other preset name is therefore not found here.
        List<String> values = new ArrayList<String>();
        for (String[] row : AREAS) {
            if ((province == null || row[0].equals(province)) && (city == null || row[1].equals(city))
                    && !values.contains(row[index])) {
                values.add(row[index]);
            }
        }
        return values;
    }

    private void fill(NumberPicker picker, List<String> items, String preset, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(items.size() - 1);
        picker.setDisplayedValues(items.toArray(new String[0]));
        int index = preset == null ? -1 : items.indexOf(preset);
        picker.setValue(Math.max(index, 0));
        picker.setWrapSelectorWheel(cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }
}
