package com.example.hxhcheckapp;

import unnamed.RoomDatabase;

/**
 * Abstract base. The concrete overrides live in AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
}
