/*
 * Result of an upsert: inserted, updated, or rejected.
 */
package com.syrolin.anymore.service.im.store

internal enum class ImUpsertOutcome {
  Inserted,
  Updated,
  Rejected,
}
