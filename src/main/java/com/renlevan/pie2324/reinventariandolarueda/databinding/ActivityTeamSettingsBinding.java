/*
 * Wraps the inflated activity_team_settings layout in an object holding a typed, non-null
 * reference to each of its sixteen named child views and to its ConstraintLayout root. inflate
 * builds the view tree and hands it to bind. bind can also be called alone on a tree that already
 * exists, and it is the only caller of the private constructor. bind resolves the children by ID
 * in a fixed order and throws at the first one it cannot find, so an instance never holds a null
 * child field.
 */
package com.renlevan.pie2324.reinventariandolarueda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlevan.pie2324.reinventariandolarueda.R;

public final class ActivityTeamSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout deleteTeamLayout;

  @NonNull
  public final ImageView editCategoriesBtn;

  @NonNull
  public final LinearLayout editMembersLayout;

  @NonNull
  public final ImageView editRoomsBtn;

  @NonNull
  public final LinearLayout editRoomsLayout;

  @NonNull
  public final LinearLayout editTypesLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout renameTeamLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final LinearLayout titleBar;

  /**
   * Receives only views that bind has already checked for null, and the argument list at the end
   * of bind must follow this parameter order.
   */
  private ActivityTeamSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull LinearLayout deleteTeamLayout,
      @NonNull ImageView editCategoriesBtn, @NonNull LinearLayout editMembersLayout,
      @NonNull ImageView editRoomsBtn, @NonNull LinearLayout editRoomsLayout,
      @NonNull LinearLayout editTypesLayout, @NonNull ImageView imageView5,
      @NonNull ImageView imageView8, @NonNull TextView mainTitle,
      @NonNull LinearLayout renameTeamLayout, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull LinearLayout titleBar) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.deleteTeamLayout = deleteTeamLayout;
    this.editCategoriesBtn = editCategoriesBtn;
    this.editMembersLayout = editMembersLayout;
    this.editRoomsBtn = editRoomsBtn;
    this.editRoomsLayout = editRoomsLayout;
    this.editTypesLayout = editTypesLayout;
    this.imageView5 = imageView5;
    this.imageView8 = imageView8;
    this.mainTitle = mainTitle;
    this.renameTeamLayout = renameTeamLayout;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere,
    // so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. The parent only supplies the root's layout
    // parameters, and addView attaches it afterwards. With attachToRoot set to true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_team_settings, parent, false);
    // attachToParent set to true with a null parent throws NullPointerException at addView, so
    // that combination needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each ID is stored in id before its lookup, so a break leaves id naming the view that was
      // not found. For example, if backArrow is found but deleteTeamLayout is not, id ends as
      // R.id.deleteTeamLayout, and the fourteen lookups after it never run.
      id = R.id.backArrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.deleteTeamLayout;
      LinearLayout deleteTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteTeamLayout == null) {
        break missingId;
      }

      id = R.id.editCategoriesBtn;
      ImageView editCategoriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCategoriesBtn == null) {
        break missingId;
      }

      id = R.id.editMembersLayout;
      LinearLayout editMembersLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMembersLayout == null) {
        break missingId;
      }

      id = R.id.editRoomsBtn;
      ImageView editRoomsBtn = ViewBindings.findChildViewById(rootView, id);
      if (editRoomsBtn == null) {
        break missingId;
      }

      id = R.id.editRoomsLayout;
      LinearLayout editRoomsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editRoomsLayout == null) {
        break missingId;
      }

      id = R.id.editTypesLayout;
      LinearLayout editTypesLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTypesLayout == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.renameTeamLayout;
      LinearLayout renameTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (renameTeamLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityTeamSettingsBinding((ConstraintLayout) rootView, backArrow,
          deleteTeamLayout, editCategoriesBtn, editMembersLayout, editRoomsBtn, editRoomsLayout,
          editTypesLayout, imageView5, imageView8, mainTitle, renameTeamLayout, textView5, textView6,
          textView7, textView8, titleBar);
    }
    // Turns the numeric ID into its full resource name, so the message identifies the view by name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind. If several views are
    // absent, only the first one in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
