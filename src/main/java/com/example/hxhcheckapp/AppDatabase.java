package com.example.hxhcheckapp;

import unnamed.ma4;

/**
 * Abstract base. The concrete overrides live in AppDatabase_Impl.
 */
public abstract class AppDatabase extends ma4 {
}
