/*
 * One time zone entry, read and written by Parceler through its fields. Two entries are equal when
 * their ids are equal, so sets and list lookups match by id alone. toString gives the name, so the
 * entry can be shown directly as text.
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels;

import java.util.Objects;
import org.parceler.Parcel;

/**
 * A time zone of the static table (raw/opcart_timezone).
 */
@Parcel
public class Timezone {

    Integer id;
    String timezone;
    String name;

    public Timezone() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Timezone)) return false;
        // Two entries with null ids count as equal here.
        return Objects.equals(id, ((Timezone) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return name;
    }

}
