// Stands in for the wheel-picker library (AndroidPicker, com.github.gzuliyujiang), which no registry serves here.
package com.github.gzuliyujiang.wheelpicker.entity;

/**
 * A county (district).
 */
public class CountyEntity extends AddressEntity {

    public CountyEntity(String code, String name) {
        super(code, name);
    }
}
