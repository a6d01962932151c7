/*
 * Stores crash records one at a time, deletes them in batches and reads them all back.
 */
package com.telvovel.opcart.commons.data.datastore.db;

import com.telvovel.opcart.commons.domain.entity.Crash;

import java.util.List;

/**
 * The recorded crashes (table crashes).
 */
public interface CrashDao {
    void insert(Crash crash);

    void delete(List<Crash> crashes);

    List<Crash> all();
}
