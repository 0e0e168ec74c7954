/*
 * Copies the eleven slots a through k of an n6_2 builder into typed final fields, one cast per
 * slot.
 */
package app.draw;

import com.google.android.gms.internal.ads.n6_2;

/** Immutable snapshot of the values held by an {@link n6_2} builder. */
public final class ParsedConfig {

  public final String name;
  public final String description;
  public final String url;
  public final String label;
  public final CategoryList category;
  public final String token;
  public final Boolean enabled;
  public final Boolean visible;
  public final Boolean required;
  public final Integer limit;
  public final Integer maxCount;

  /**
   * Each cast throws ClassCastException when a slot holds another type; null slots stay null, so
   * any field may be null.
   */
  public ParsedConfig(n6_2 builder) {
    this.name = (String) builder.a;
    this.description = (String) builder.b;
    this.url = (String) builder.c;
    this.label = (String) builder.d;
    this.category = (CategoryList) builder.e;
    this.token = (String) builder.f;
    this.enabled = (Boolean) builder.g;
    this.visible = (Boolean) builder.h;
    this.required = (Boolean) builder.i;
    this.limit = (Integer) builder.j;
    this.maxCount = (Integer) builder.k;
  }
}
