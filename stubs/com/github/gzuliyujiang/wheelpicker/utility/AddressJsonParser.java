// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a JSON array of provinces; each level names its code, name and children fields through the Builder.
 */
public class AddressJsonParser {
    private final Builder builder;

    private AddressJsonParser(Builder builder) {
        this.builder = builder;
    }

    public List<ProvinceEntity> parseData(String text) throws JSONException {
        List<ProvinceEntity> provinces = new ArrayList<>();
        JSONArray provinceArray = new JSONArray(text);
        for (int i = 0; i < provinceArray.length(); i++) {
            JSONObject p = provinceArray.getJSONObject(i);
            ProvinceEntity province = new ProvinceEntity(p.optString(builder.provinceCodeField), p.optString(builder.provinceNameField));
            JSONArray cityArray = p.optJSONArray(builder.provinceChildField);
            for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                JSONObject c = cityArray.getJSONObject(j);
                CityEntity city = new CityEntity(c.optString(builder.cityCodeField), c.optString(builder.cityNameField));
                JSONArray countyArray = c.optJSONArray(builder.cityChildField);
                for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                    JSONObject d = countyArray.getJSONObject(k);
                    city.getCountyList().add(new CountyEntity(d.optString(builder.countyCodeField), d.optString(builder.countyNameField)));
                }
                province.getCityList().add(city);
            }
            provinces.add(province);
        }
        return provinces;
    }

    public static class Builder {
        private String provinceCodeField = "code";
        private String provinceNameField = "name";
        private String provinceChildField = "city";
        private String cityCodeField = "code";
        private String cityNameField = "name";
        private String cityChildField = "area";
        private String countyCodeField = "code";
        private String countyNameField = "name";

        public Builder provinceCodeField(String field) {
            provinceCodeField = field;
            return this;
        }

        public Builder provinceNameField(String field) {
            provinceNameField = field;
            return this;
        }

        public Builder provinceChildField(String field) {
            provinceChildField = field;
            return this;
        }

        public Builder cityCodeField(String field) {
            cityCodeField = field;
            return this;
        }

        public Builder cityNameField(String field) {
            cityNameField = field;
            return this;
        }

        public Builder cityChildField(String field) {
            cityChildField = field;
            return this;
        }

        public Builder countyCodeField(String field) {
            countyCodeField = field;
            return this;
        }

        public Builder countyNameField(String field) {
            countyNameField = field;
            return this;
        }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
