package com.veldaren.applock.hidephoto.hidevideo.calculatorvault.privatevault.filevault.gallerylock.ui.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Builds the run graph for the container's children, groups connected runs into RunClusters and
 * measures widgets whose size is known without solving.
 */
public class ConstraintSolver {
    public MeasureSupport.MeasureCallback measurer;
    /**
     * One spec is reused for every measure call, so each result must be read before the next call.
     */
    public MeasureSupport.MeasureSpec measure = new MeasureSupport.MeasureSpec();
    public WidgetContainer rootContainer;
    public boolean needsGraphBuild = true;
    public WidgetContainer containerLayout;
    public boolean needsRemeasure = true;
    public ArrayList<RunCluster> runGroups = new ArrayList<>();
    public ArrayList<LayoutRun> nodes = new ArrayList<>();

    /**
     * Both container fields start as the same object.
     */
    public ConstraintSolver(WidgetContainer container) {
        new ArrayList();
        this.containerLayout = container;
        this.rootContainer = container;
    }

    /**
     * Flood fill: puts the node's run and every run reached through its start, end and (vertical
     * only) baseline dependencies and targets into one group. A null group creates a new cluster
     * and appends it; direction is used only for that new cluster.
     */
    public final void buildRunGroup(RunNode node, int orientation, int direction, RunNode oppositeNode, ArrayList<RunCluster> groups, RunCluster group) {
        LayoutRun run = node.run;
        // Runs already grouped are skipped, which is also what ends the recursion on mutually
        // linked runs.
        if (run.runGroup == null) {
            WidgetContainer container = this.containerLayout;
            // The container's own runs are never grouped, so they bound each group.
            if (!(run == container.horizontalRun || run == container.verticalRun)) {
                if (group == null) {
                    group = new RunCluster(run, direction);
                    groups.add(group);
                }
                // Assigned before recursing so a cycle back to this run stops at the check above.
                run.runGroup = group;
                group.runs.add(run);
                Iterator<RunDependency> startDependencies = run.start.dependencies.iterator();
                while (startDependencies.hasNext()) {
                    RunDependency dependency = startDependencies.next();
                    if (dependency instanceof RunNode) {
                        buildRunGroup((RunNode) dependency, orientation, 0, oppositeNode, groups, group);
                    }
                }
                Iterator<RunDependency> endDependencies = run.end.dependencies.iterator();
                while (endDependencies.hasNext()) {
                    RunDependency dependency = endDependencies.next();
                    if (dependency instanceof RunNode) {
                        buildRunGroup((RunNode) dependency, orientation, 1, oppositeNode, groups, group);
                    }
                }
                // Baseline links join the group only in the vertical pass.
                if (orientation == 1 && (run instanceof VerticalRun)) {
                    Iterator<RunDependency> baselineDependencies = ((VerticalRun) run).baseline.dependencies.iterator();
                    while (baselineDependencies.hasNext()) {
                        RunDependency dependency = baselineDependencies.next();
                        if (dependency instanceof RunNode) {
                            buildRunGroup((RunNode) dependency, orientation, 2, oppositeNode, groups, group);
                        }
                    }
                }
                Iterator<RunNode> startTargets = run.start.targets.iterator();
                while (startTargets.hasNext()) {
                    buildRunGroup(startTargets.next(), orientation, 0, oppositeNode, groups, group);
                }
                Iterator<RunNode> endTargets = run.end.targets.iterator();
                while (endTargets.hasNext()) {
                    buildRunGroup(endTargets.next(), orientation, 1, oppositeNode, groups, group);
                }
                if (orientation == 1 && (run instanceof VerticalRun)) {
                    Iterator<RunNode> baselineTargets = ((VerticalRun) run).baseline.targets.iterator();
                    while (baselineTargets.hasNext()) {
                        RunCluster currentGroup = group;
                        try {
                            buildRunGroup(baselineTargets.next(), orientation, 2, oppositeNode, groups, currentGroup);
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                }
            }
        }
    }

    /**
     * Pre-measures children whose size follows from their own settings or a fixed parent; the rest
     * keep measured false for the solver. Always returns false.
     */
    public final boolean measureWidgets(WidgetContainer container) {
        LayoutWidget.SizeBehavior matchConstraint = LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        LayoutWidget.SizeBehavior wrapContent = LayoutWidget.SizeBehavior.WRAP_CONTENT;
        LayoutWidget.SizeBehavior fixed = LayoutWidget.SizeBehavior.FIXED;
        int size = container.children.size();
        for (int i = 0; i < size; i++) {
            LayoutWidget widget = container.children.get(i);
            LayoutWidget.SizeBehavior[] behaviors = widget.dimensionBehaviors;
            LayoutWidget.SizeBehavior horizontal = behaviors[0];
            LayoutWidget.SizeBehavior vertical = behaviors[1];
            // Widgets with visibility 8 take no space and are marked measured without calling the
            // measurer.
            if (widget.visibility == 8) {
                widget.measured = true;
            } else {
                float percentWidth = widget.percentWidth;
                // A percent below 1.0 switches a match-constraint width to mode 2; a percent of
                // exactly 1.0 leaves the mode unchanged.
                if (percentWidth < 1.0f && horizontal == matchConstraint) {
                    widget.defaultWidthMode = 2;
                }
                float percentHeight = widget.percentHeight;
                if (percentHeight < 1.0f && vertical == matchConstraint) {
                    widget.defaultHeightMode = 2;
                }
                // With a ratio, the match-constraint side whose other side is known gets mode 3;
                // when both are match constraint, only modes still at 0 become 3.
                if (widget.dimensionRatio > 0.0f) {
                    if (horizontal == matchConstraint && (vertical == wrapContent || vertical == fixed)) {
                        widget.defaultWidthMode = 3;
                    } else if (vertical == matchConstraint && (horizontal == wrapContent || horizontal == fixed)) {
                        widget.defaultHeightMode = 3;
                    } else if (horizontal == matchConstraint && vertical == matchConstraint) {
                        int widthDefault = widget.defaultWidthMode;
                        if (widthDefault == 0) {
                            widget.defaultWidthMode = 3;
                        }
                        if (widget.defaultHeightMode == 0) {
                            widget.defaultHeightMode = 3;
                        }
                    }
                }
                // Mode 1 needs anchors on both sides to stretch; with either missing it is
                // measured as wrap content. Only the local copy changes, not dimensionBehaviors.
                if (horizontal == matchConstraint && widget.defaultWidthMode == 1 && (widget.leftAnchor.target == null || widget.rightAnchor.target == null)) {
                    horizontal = wrapContent;
                }
                if (vertical == matchConstraint && widget.defaultHeightMode == 1 && (widget.topAnchor.target == null || widget.bottomAnchor.target == null)) {
                    vertical = wrapContent;
                }
                LayoutRun horizontalRun = widget.horizontalRun;
                horizontalRun.dimensionBehavior = horizontal;
                int widthMode = widget.defaultWidthMode;
                horizontalRun.matchConstraintsType = widthMode;
                LayoutRun verticalRun = widget.verticalRun;
                verticalRun.dimensionBehavior = vertical;
                int heightMode = widget.defaultHeightMode;
                verticalRun.matchConstraintsType = heightMode;
                LayoutWidget.SizeBehavior matchParent = LayoutWidget.SizeBehavior.MATCH_PARENT;
                // Both sides are known without solving, so one measure call resolves both
                // dimensions.
                if ((horizontal == matchParent || horizontal == fixed || horizontal == wrapContent) && (vertical == matchParent || vertical == fixed || vertical == wrapContent)) {
                    int width = widget.getWidth();
                    if (horizontal == matchParent) {
                        // Match parent is container size minus both margins, e.g. 1080 − 16 − 24 =
                        // 1040, then passed on as fixed.
                        width = (container.getWidth() - widget.leftAnchor.margin) - widget.rightAnchor.margin;
                        horizontal = fixed;
                    }
                    int height = widget.getHeight();
                    if (vertical == matchParent) {
                        height = (container.getHeight() - widget.topAnchor.margin) - widget.bottomAnchor.margin;
                        vertical = fixed;
                    }
                    applyMeasureResult(widget, horizontal, width, vertical, height);
                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                    widget.verticalRun.dimension.resolve(widget.getHeight());
                    widget.measured = true;
                } else if (horizontal != matchConstraint || (vertical != wrapContent && vertical != fixed)) {
                    if (vertical == matchConstraint && (horizontal == wrapContent || horizontal == fixed)) {
                        // Height from width: wrap content is measured first if needed, then height
                        // = width × ratio rounded, e.g. 300 × 0.5 = 150. Side -1 inverts the
                        // ratio, giving 600.
                        if (heightMode == 3) {
                            if (horizontal == wrapContent) {
                                applyMeasureResult(widget, wrapContent, 0, wrapContent, 0);
                            }
                            int width = widget.getWidth();
                            float ratio = widget.dimensionRatio;
                            if (widget.dimensionRatioSide == -1) {
                                ratio = 1.0f / ratio;
                            }
                            applyMeasureResult(widget, fixed, width, fixed, (int) ((((float) width) * ratio) + 0.5f));
                            widget.horizontalRun.dimension.resolve(widget.getWidth());
                            widget.verticalRun.dimension.resolve(widget.getHeight());
                            widget.measured = true;
                        } else if (heightMode == 1) {
                            applyMeasureResult(widget, horizontal, 0, wrapContent, 0);
                            widget.verticalRun.dimension.wrapValue = widget.getHeight();
                        } else if (heightMode == 2) {
                            LayoutWidget.SizeBehavior[] parentBehaviors = container.dimensionBehaviors;
                            if (parentBehaviors[1] == fixed || parentBehaviors[1] == matchParent) {
                                applyMeasureResult(widget, horizontal, widget.getWidth(), fixed, (int) ((percentHeight * ((float) container.getHeight())) + 0.5f));
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                            }
                        } else {
                            WidgetAnchor[] anchors = widget.anchors;
                            // Measured now only when anchor 2 or 3 has no target; otherwise the
                            // size waits for the solver.
                            if (anchors[2].target == null || anchors[3].target == null) {
                                applyMeasureResult(widget, wrapContent, 0, vertical, 0);
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                            }
                        }
                    }
                    // Both sides are match constraint.
                    if (!(horizontal != matchConstraint || vertical != matchConstraint)) {
                        // Either side in mode 1 measures both as wrap content and records them as
                        // wrap values only.
                        if (widthMode == 1 || heightMode == 1) {
                            applyMeasureResult(widget, wrapContent, 0, wrapContent, 0);
                            widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                            widget.verticalRun.dimension.wrapValue = widget.getHeight();
                        } else if (heightMode == 2 && widthMode == 2) {
                            LayoutWidget.SizeBehavior[] parentBehaviors = container.dimensionBehaviors;
                            if ((parentBehaviors[0] == fixed || parentBehaviors[0] == fixed) && (parentBehaviors[1] == fixed || parentBehaviors[1] == fixed)) {
                                applyMeasureResult(widget, fixed, (int) ((percentWidth * ((float) container.getWidth())) + 0.5f), fixed, (int) ((percentHeight * ((float) container.getHeight())) + 0.5f));
                                widget.horizontalRun.dimension.resolve(widget.getWidth());
                                widget.verticalRun.dimension.resolve(widget.getHeight());
                                widget.measured = true;
                            }
                        }
                    }
                } else if (widthMode == 3) {
                    if (vertical == wrapContent) {
                        applyMeasureResult(widget, wrapContent, 0, wrapContent, 0);
                    }
                    int height = widget.getHeight();
                    applyMeasureResult(widget, fixed, (int) ((widget.dimensionRatio * ((float) height)) + 0.5f), fixed, height);
                    widget.horizontalRun.dimension.resolve(widget.getWidth());
                    widget.verticalRun.dimension.resolve(widget.getHeight());
                    widget.measured = true;
                } else if (widthMode == 1) {
                    // Records a wrap width without resolving it, so the widget stays unmeasured.
                    applyMeasureResult(widget, wrapContent, 0, vertical, 0);
                    widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                } else if (widthMode == 2) {
                    LayoutWidget.SizeBehavior[] parentBehaviors = container.dimensionBehaviors;
                    // Percent width is applied only when the parent width is fixed or match
                    // parent.
                    if (parentBehaviors[0] == fixed || parentBehaviors[0] == matchParent) {
                        applyMeasureResult(widget, fixed, (int) ((percentWidth * ((float) container.getWidth())) + 0.5f), vertical, widget.getHeight());
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                    }
                } else {
                    WidgetAnchor[] anchors = widget.anchors;
                    // Measured now only when anchor 0 or 1 has no target.
                    if (anchors[0].target == null || anchors[1].target == null) {
                        applyMeasureResult(widget, wrapContent, 0, vertical, 0);
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the run list and groups. Runs are reset before connect, and connect runs before
     * grouping because grouping walks the links that connect creates.
     */
    public void updateLayout() {
        ArrayList<LayoutRun> runs = this.nodes;
        runs.clear();
        this.rootContainer.horizontalRun.reset();
        this.rootContainer.verticalRun.reset();
        runs.add(this.rootContainer.horizontalRun);
        runs.add(this.rootContainer.verticalRun);
        // Widgets in one chain can share a chain run, so the set keeps each chain run once; chain
        // runs go after all other runs in set order.
        HashSet<LayoutRun> chainRuns = null;
        Iterator<LayoutWidget> widgets = this.rootContainer.children.iterator();
        while (widgets.hasNext()) {
            LayoutWidget widget = widgets.next();
            if (widget instanceof GuidelineWidget) {
                // Guidelines get their own run and no horizontal or vertical run of their own.
                runs.add(new GuidelineLayoutRun(widget));
            } else {
                if (widget.isInHorizontalChain()) {
                    if (widget.horizontalChainRun == null) {
                        widget.horizontalChainRun = new ChainedRun(widget, 0);
                    }
                    if (chainRuns == null) {
                        chainRuns = new HashSet<>();
                    }
                    chainRuns.add(widget.horizontalChainRun);
                } else {
                    runs.add(widget.horizontalRun);
                }
                if (widget.isInVerticalChain()) {
                    if (widget.verticalChainRun == null) {
                        widget.verticalChainRun = new ChainedRun(widget, 1);
                    }
                    if (chainRuns == null) {
                        chainRuns = new HashSet<>();
                    }
                    chainRuns.add(widget.verticalChainRun);
                } else {
                    runs.add(widget.verticalRun);
                }
                if (widget instanceof HelperLayoutWidget) {
                    runs.add(new HelperReferenceRun(widget));
                }
            }
        }
        if (chainRuns != null) {
            runs.addAll(chainRuns);
        }
        Iterator<LayoutRun> resetRuns = runs.iterator();
        while (resetRuns.hasNext()) {
            resetRuns.next().reset();
        }
        Iterator<LayoutRun> connectRuns = runs.iterator();
        while (connectRuns.hasNext()) {
            LayoutRun run = connectRuns.next();
            // The container's runs are not connected; grouping starts from them.
            if (run.widget != this.rootContainer) {
                run.connect();
            }
        }
        this.runGroups.clear();
        // The counter is static, so every solver's rebuild restarts numbering at 0.
        RunCluster.index = 0;
        // Horizontal groups are built before vertical ones into one shared list; getRunGroupSize
        // tells them apart by their first run.
        buildRunGroups(this.containerLayout.horizontalRun, 0, this.runGroups);
        buildRunGroups(this.containerLayout.verticalRun, 1, this.runGroups);
        this.needsGraphBuild = false;
    }

    // Largest wrap size over the run groups of the given orientation
    public final int getRunGroupSize(WidgetContainer container, int orientation) {
        // Returns 0 when there are no groups; the long maximum is narrowed to int on return.
        int size = this.runGroups.size();
        long maxSize = 0L;
        long groupSize = 0L;
        int index = 0;
        while (index < size) {
            RunCluster group = this.runGroups.get(index);
            LayoutRun firstRun = group.firstRun;
            // Chain runs match by their orientation field, other runs by class.
            if (firstRun instanceof ChainedRun ? ((ChainedRun) firstRun).orientation == orientation : orientation == 0 ? firstRun instanceof HorizontalRun : firstRun instanceof VerticalRun) {
                RunNode containerStart = (orientation == 0 ? container.horizontalRun : container.verticalRun).start;
                RunNode containerEnd = (orientation == 0 ? container.horizontalRun : container.verticalRun).end;
                boolean startsAtContainer = firstRun.start.targets.contains(containerStart);
                boolean endsAtContainer = group.firstRun.end.targets.contains(containerEnd);
                long runSize = group.firstRun.getWrapDimension();
                // Attached to the container at both ends: the size comes from the gaps and the
                // bias. e.g. bias 0.5, gaps 100 and 100 → dimension 400, start 200, total 200 +
                // runSize + 200.
                if (startsAtContainer && endsAtContainer) {
                    long startSpan = group.traverseStart(group.firstRun.start, 0L);
                    long endSpan = group.traverseEnd(group.firstRun.end, 0L);
                    long startGap = startSpan - runSize;
                    LayoutRun run = group.firstRun;
                    int endMargin = run.end.margin;
                    if (startGap >= -endMargin) {
                        startGap += (long) endMargin;
                    }
                    long endOffset = -endSpan - runSize;
                    long startMargin = run.start.margin;
                    long endGap = endOffset - startMargin;
                    if (endGap >= startMargin) {
                        endGap -= startMargin;
                    }
                    LayoutWidget widget = run.widget;
                    Objects.requireNonNull(widget);
                    float bias;
                    if (orientation == 0) {
                        bias = widget.horizontalBias;
                    } else if (orientation == 1) {
                        bias = widget.verticalBias;
                    } else {
                        // An orientation other than 0 or 1 gets bias -1, which forces dimension 0.
                        bias = -1.0f;
                    }
                    // The quotient is truncated to a whole number before use.
                    float dimension = bias > 0.0f ? (long) (startGap / (1.0f - bias) + endGap / bias) : 0L;
                    long biasedStart = (long) (dimension * bias + 0.5f);
                    long total = biasedStart + runSize + (long) ((1.0f - bias) * dimension + 0.5f);
                    LayoutRun lastRun = group.firstRun;
                    groupSize = lastRun.start.margin + total - lastRun.end.margin;
                } else if (startsAtContainer) {
                    RunNode start = group.firstRun.start;
                    groupSize = Math.max(group.traverseStart(start, start.margin), group.firstRun.start.margin + runSize);
                } else if (endsAtContainer) {
                    RunNode end = group.firstRun.end;
                    groupSize = Math.max(-group.traverseEnd(end, end.margin), -group.firstRun.end.margin + runSize);
                } else {
                    LayoutRun run = group.firstRun;
                    long startMargin = run.start.margin;
                    groupSize = run.getWrapDimension() + startMargin - group.firstRun.end.margin;
                }
            }
            maxSize = Math.max(maxSize, groupSize);
            index++;
            // Reset so a group of the other orientation contributes 0 to the maximum.
            groupSize = 0L;
        }
        return (int) maxSize;
    }

    /**
     * Seeds groups from a container run: each start, end or baseline dependency starts with no
     * group, and runs already grouped are skipped. A plain LayoutRun dependency is entered through
     * its matching start or end node.
     */
    public final void buildRunGroups(LayoutRun run, int orientation, ArrayList<RunCluster> groups) {
        Iterator<RunDependency> startDependencies = run.start.dependencies.iterator();
        while (startDependencies.hasNext()) {
            RunDependency dependency = startDependencies.next();
            if (dependency instanceof RunNode) {
                buildRunGroup((RunNode) dependency, orientation, 0, run.end, groups, null);
            } else if (dependency instanceof LayoutRun) {
                buildRunGroup(((LayoutRun) dependency).start, orientation, 0, run.end, groups, null);
            }
        }
        Iterator<RunDependency> endDependencies = run.end.dependencies.iterator();
        while (endDependencies.hasNext()) {
            RunDependency dependency = endDependencies.next();
            if (dependency instanceof RunNode) {
                buildRunGroup((RunNode) dependency, orientation, 1, run.start, groups, null);
            } else if (dependency instanceof LayoutRun) {
                buildRunGroup(((LayoutRun) dependency).end, orientation, 1, run.start, groups, null);
            }
        }
        // Orientation 1 casts the run to VerticalRun, so callers must pass the vertical run with
        // it.
        if (orientation == 1) {
            Iterator<RunDependency> baselineDependencies = ((VerticalRun) run).baseline.dependencies.iterator();
            while (baselineDependencies.hasNext()) {
                RunDependency dependency = baselineDependencies.next();
                if (dependency instanceof RunNode) {
                    buildRunGroup((RunNode) dependency, orientation, 2, null, groups, null);
                }
            }
        }
    }

    /**
     * Fills the shared spec, calls the measurer and copies size and baseline back to the widget;
     * measurer must be set first.
     */
    public final void applyMeasureResult(LayoutWidget widget, LayoutWidget.SizeBehavior horizontalBehavior, int horizontalDimension, LayoutWidget.SizeBehavior verticalBehavior, int verticalDimension) {
        MeasureSupport.MeasureSpec spec = this.measure;
        spec.horizontalBehavior = horizontalBehavior;
        spec.verticalBehavior = verticalBehavior;
        spec.horizontalDimension = horizontalDimension;
        spec.verticalDimension = verticalDimension;
        ((ConstraintLayout.b) this.measurer).a(widget, spec);
        widget.setWidth(this.measure.measuredWidth);
        widget.setHeight(this.measure.measuredHeight);
        MeasureSupport.MeasureSpec result = this.measure;
        widget.hasBaseline = result.measuredHasBaseline;
        widget.hasBaseline = (widget.baselineDistance = result.measuredBaseline) > 0;
    }

    /**
     * Second pass for widgets still unmeasured, using the sizes the solver resolved.
     */
    public void applyAnchorDimensions() {
        LayoutWidget.SizeBehavior fixed = LayoutWidget.SizeBehavior.FIXED;
        LayoutWidget.SizeBehavior matchConstraint = LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        Iterator<LayoutWidget> widgets = this.containerLayout.children.iterator();
        while (widgets.hasNext()) {
            LayoutWidget widget = widgets.next();
            if (!widget.measured) {
                LayoutWidget.SizeBehavior[] behaviors = widget.dimensionBehaviors;
                LayoutWidget.SizeBehavior horizontal = behaviors[0];
                LayoutWidget.SizeBehavior vertical = behaviors[1];
                int widthMode = widget.defaultWidthMode;
                int heightMode = widget.defaultHeightMode;
                LayoutWidget.SizeBehavior wrapContent = LayoutWidget.SizeBehavior.WRAP_CONTENT;
                boolean horizontalWrap = horizontal == wrapContent || (horizontal == matchConstraint && widthMode == 1);
                boolean verticalWrap = vertical == wrapContent || (vertical == matchConstraint && heightMode == 1);
                RunNode widthNode = widget.horizontalRun.dimension;
                boolean widthResolved = widthNode.resolved;
                RunNode heightNode = widget.verticalRun.dimension;
                boolean heightResolved = heightNode.resolved;
                // Both sides resolved, so both are measured as fixed.
                if (widthResolved && heightResolved) {
                    applyMeasureResult(widget, fixed, widthNode.value, fixed, heightNode.value);
                    widget.measured = true;
                } else if (widthResolved && verticalWrap) {
                    applyMeasureResult(widget, fixed, widthNode.value, wrapContent, heightNode.value);
                    // A match-constraint wrap side only records its wrap value, and the widget
                    // stays unmeasured.
                    if (vertical == matchConstraint) {
                        widget.verticalRun.dimension.wrapValue = widget.getHeight();
                    } else {
                        widget.verticalRun.dimension.resolve(widget.getHeight());
                        widget.measured = true;
                    }
                } else if (heightResolved && horizontalWrap) {
                    applyMeasureResult(widget, wrapContent, widthNode.value, fixed, heightNode.value);
                    if (horizontal == matchConstraint) {
                        widget.horizontalRun.dimension.wrapValue = widget.getWidth();
                    } else {
                        widget.horizontalRun.dimension.resolve(widget.getWidth());
                        widget.measured = true;
                    }
                }
                // The baseline is resolved only once the widget counts as measured.
                if (widget.measured) {
                    BaselineNode baselineNode = widget.verticalRun.baselineDimension;
                    if (baselineNode != null) {
                        baselineNode.resolve(widget.baselineDistance);
                    }
                }
            }
        }
    }
}
