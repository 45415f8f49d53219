/*
 * Concrete Room database that builds each DAO lazily on first access and casts it to its interface
 * type. The invalidation tracker and clearAllTables both work over the same two tables,
 * events_data and day_color_data. No type converters, auto-migration specs or auto-migrations are
 * declared, so the returned collections hold no converter classes, specs or migrations. Opening
 * and schema handling are handed to AppDatabaseOpenDelegate.
 */
package com.fenbevik.my.calendar.data.database

import androidx.room.InvalidationTracker as m_2
import androidx.room.RoomOpenDelegate as m0_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.calendar.color.DayColorState
import dbsetup.AppDatabaseOpenDelegate
import dbsetup.DaoLazyInitializer
import app.eventstore.EventDataStore
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class AppDB_Impl : AppDB() {
  /**
   * Built by DaoLazyInitializer with index 0 on the first eventDao() call; lazy's default
   * synchronized mode means concurrent first calls create it only once.
   */
  private val eventDaoHolder: Lazy<Any> = lazy(DaoLazyInitializer(this, 0))

  private val dayColorDaoHolder: Lazy<Any> = lazy(DaoLazyInitializer(this, 1))

  public override fun createOpenDelegate(): m0_2 = AppDatabaseOpenDelegate(this)

  public override fun createInvalidationTracker(): m_2 {
    val tableNames = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Writes to either table notify observers; both maps are passed empty.
    return m_2(
      this,
      tableNames,
      viewTables,
      "events_data",
      "day_color_data",
    )
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(EventDataStore::class, emptyList())
    _typeConvertersMap.put(DayColorState::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecsMap: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val autoMigrations = mutableListOf<Migration>()
    return autoMigrations
  }

  /**
   * Uses the same table list as the tracker, so a new table must be added in both places.
   */
  public override fun clearAllTables() = performClear(false, "events_data", "day_color_data")

  /**
   * The cast throws ClassCastException if the lazily built value is not of the DAO type.
   */
  public override fun eventDao(): EventDataStore = eventDaoHolder.value as EventDataStore
  public override fun dayColorDao(): DayColorState = dayColorDaoHolder.value as DayColorState
}
