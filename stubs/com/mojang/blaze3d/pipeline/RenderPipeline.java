// Stand-in for Blaze3D's RenderPipeline: named only, since nothing is drawn.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String name) {
}
